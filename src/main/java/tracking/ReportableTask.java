package tracking;

import java.util.HashMap;
import java.util.Map;

import app.ad.quickapp.AdQuickAppReporter;

/**
 * An ad event for the app's analytics, built field by field: sent like every AdQuickAppReporter
 * task, as an ad event named after the event code, with the fields as its properties.
 */
public class ReportableTask extends AdQuickAppReporter {

    public static final String FUNC_ID_KEY = "$adFuncId";
    public static final String ECPM_KEY = "$adEcpm";

    public ReportableTask(String event, Map<String, Object> properties) {
        super(event, properties);
    }

    public static class Builder {
        private final String event;
        private final Map<String, Object> properties = new HashMap<>();

        public Builder(String event) {
            this.event = event;
        }

        public Builder setRequestId(String requestId) {
            properties.put(REQUEST_ID_KEY, requestId);
            return this;
        }

        public Builder setTraceId(String traceId) {
            properties.put(TRACE_ID_KEY, traceId);
            return this;
        }

        public Builder setAdType(int adType) {
            properties.put(TYPE_KEY, adType);
            return this;
        }

        public Builder setAdErr(String error) {
            properties.put(ERROR_MSG_KEY, error);
            return this;
        }

        public Builder setAdPlatform(int platform) {
            properties.put(PLATFORM_KEY, platform);
            return this;
        }

        public Builder setPositionId(String positionId) {
            properties.put(POSITION_ID_KEY, positionId);
            return this;
        }

        public Builder setAdFuncId(String funcId) {
            properties.put(FUNC_ID_KEY, funcId);
            return this;
        }

        public Builder setRealPlatform(int platform) {
            properties.put(REAL_PLATFORM_KEY, platform);
            return this;
        }

        public Builder setRealPositionId(String positionId) {
            properties.put(REAL_POSITION_ID_KEY, positionId);
            return this;
        }

        public Builder setEcpm(double ecpm) {
            properties.put(ECPM_KEY, ecpm);
            return this;
        }

        public ReportableTask build() {
            return new ReportableTask(event, properties);
        }
    }
}
