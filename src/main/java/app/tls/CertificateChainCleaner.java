/*
 * Defines the contract for turning a peer's certificate list into a trusted chain for a hostname,
 * failing with SSLPeerUnverifiedException, and provides one shared Factory instance. The factory
 * either has the current Platform build a cleaner from a trust manager, or wraps the given CA
 * certificates in a BasicTrustRootIndex for a basic cleaner.
 */
package app.tls;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import okhttp3.internal.platform.Platform;

public abstract class CertificateChainCleaner {
    @NotNull
    public static final Factory FACTORY = new Factory(null);

    @NotNull
    public abstract List<Certificate> clean(@NotNull List<? extends Certificate> certificates, @NotNull String hostname) throws SSLPeerUnverifiedException;

    public static final class Factory {
        public Factory() {
        }

        /**
         * This constructor only delegates to the no-argument one, and FACTORY calls it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final CertificateChainCleaner forTrustManager(@NotNull X509TrustManager trustManager) {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }

        @NotNull
        public final CertificateChainCleaner forCertificates(@NotNull X509Certificate... caCerts) {
            Intrinsics.checkNotNullParameter(caCerts, "caCerts");
            // The array is copied, so later writes to the caller's array cannot change the
            // certificates handed to the index.
            return new BasicCertificateChainCleaner(new BasicTrustRootIndex(Arrays.copyOf(caCerts, caCerts.length)));
        }
    }
}
