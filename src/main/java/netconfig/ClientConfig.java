/*
 * Settings built in one step: Builder collects the context, version and protocol, and build()
 * copies them into final fields, so a later change to the Builder does not alter a ClientConfig
 * already built.
 */
package netconfig;

import android.content.Context;

/**
 * Client settings of the analytics HTTP client: context, SDK version and protocol version.
 */
public final class ClientConfig {

    public enum Protocol {
        /**
         * V1 is the only protocol and also the Builder's default.
         */
        V1
    }

    public final Context context;
    public final String version;
    public final Protocol protocol;

    private ClientConfig(Builder builder) {
        this.context = builder.context;
        this.version = builder.version;
        this.protocol = builder.protocol;
    }

    public static final class Builder {
        private Context context;
        private String version;
        private Protocol protocol = Protocol.V1;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder protocol(Protocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public ClientConfig build() {
            // Nothing is checked here, so context and version stay null if they were never set.
            return new ClientConfig(this);
        }
    }
}
