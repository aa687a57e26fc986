/*
 * Sends ad event tracking through two channels. trackEvent copies its arguments into an
 * AdEventLog, converts ecpm to text, and passes both to dispatchEvent. dispatchEvent posts the log
 * to the feedback URL and only logs the outcome in its callbacks. trackEvent then writes a local
 * debug line and builds a ReportableTask, keyed by MessageCodes.lookupMessage(eventCode), which it
 * hands to TrackerHolder. The HTTP post is enqueued, so the local log and the report run without
 * waiting for the network result. No state is shared between calls.
 */
package app.messages;

import app.ad.model2.AdEventLog;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.util.AppLogger;
import decoding.StringDecoder;
import http.Callback;
import http.Response;
import tracking.ReportableTask;
import tracker.TrackerHolder;

/**
 * 埋点上报分发器。
 */
public class Tracker {

    /**
     * Decoded once at class initialization and used only by the local debug line in trackEvent.
     * The callbacks decode their own tags on each call.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 发送事件日志，并按事件编号输出结果日志。
     */
    public static void dispatchEvent(int eventCode, String ecpm, String extraAppName, String extraPackageName,
            String extraAppVersionCode, String extraDeveloper, AdEventLog feedbackRequest) {
        // enqueue returns immediately and the callbacks run later. The caller gets no result, and
        // a failed post is only logged, never retried.
        ApiClient.getClient()
                .post()
                .url(ApiUrls.getFeedbackUrl())
                .body(feedbackRequest)
                .enqueue(new Callback<Object>() {
                    // Intentionally empty. Any handling of a completed request happens in
                    // onSuccess or onError.
                    @Override
                    public void onResponse(Response response) {
                    }

                    @Override
                    public void onSuccess(Object data) {

                        String tag;
                        String msg;
                        // The log detail depends on the code. Code 0 logs the four extra app
                        // fields, ecpm and the whole request. Codes 3 and 21 log the code and
                        // ecpm. For example, eventCode 21 takes the second branch, and any other
                        // value, such as 8, logs only the code.
                        if (eventCode == 0) {
                            tag = StringDecoder.decode(new byte[] {}, new byte[] {});
                            msg = StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + eventCode + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + extraAppName + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + extraPackageName + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + extraAppVersionCode + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + extraDeveloper + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + ecpm + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + feedbackRequest;
                        } else if (eventCode == 3 || eventCode == 21) {
                            tag = StringDecoder.decode(new byte[] {}, new byte[] {});
                            msg = StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + eventCode + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + ecpm;
                        } else {
                            tag = StringDecoder.decode(new byte[] {}, new byte[] {});
                            msg = StringDecoder.decode(new byte[] {}, new byte[] {}) + eventCode;
                        }
                        AppLogger.debug(tag, msg);
                    }

                    @Override
                    public void onError(Exception ex) {
                        // If the exception has no message, getMessage() returns null, and string
                        // concatenation writes the text "null".
                        AppLogger.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + eventCode + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + ex.getMessage());
                    }
                });
    }

    /**
     * 上报事件：发送事件日志，输出本地日志，并交给埋点上报器。
     */
    public static void trackEvent(String adCode, String traceId, int adType, int eventCode,
            String requestId, int appId, String adFuncId, int adPlatform, String adContext,
            String errorMsg, double ecpm, String extraAppName, String extraPackageName,
            String extraAppVersionCode, String extraDeveloper) {

        // String.valueOf gives, for example, 1.5 → "1.5" and 2.0 → "2.0". This text goes into the
        // HTTP log, while the ReportableTask below receives the raw double.
        String textEcpm = String.valueOf(ecpm);

        // A new AdEventLog is built for each call. Arguments are paired with setters exactly as
        // written, for example adCode → setRequestId and requestId → setAdFuncId. The
        // ReportableTask builder below uses the same pairing, so keep the two in step when editing
        // either.
        AdEventLog adFeedbackRequest = new AdEventLog();
        adFeedbackRequest.setRequestId(adCode);
        adFeedbackRequest.setTraceId(traceId);
        adFeedbackRequest.setAdType(adType);
        adFeedbackRequest.setEventId(eventCode);
        adFeedbackRequest.setAdFuncId(requestId);
        adFeedbackRequest.setAdPlatform(appId);
        adFeedbackRequest.setPositionId(adFuncId);
        adFeedbackRequest.setRealPlatform(adPlatform);
        adFeedbackRequest.setRealPositionId(adContext);
        adFeedbackRequest.setAdErr(errorMsg);
        adFeedbackRequest.setEcpm(textEcpm);
        adFeedbackRequest.setExtraAppName(extraAppName);
        adFeedbackRequest.setExtraPackageName(extraPackageName);
        adFeedbackRequest.setExtraAppVersionCode(extraAppVersionCode);
        adFeedbackRequest.setExtraDeveloper(extraDeveloper);

        dispatchEvent(eventCode, textEcpm, extraAppName, extraPackageName,
                extraAppVersionCode, extraDeveloper, adFeedbackRequest);

        // Runs right after the post is enqueued, so it can appear before the network callbacks do.
        // It passes LOG_TAG, a decoded message and four arguments, one of which is
        // MessageCodes.describeMessage(eventCode).
        AppLogger.debug(LOG_TAG,
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                adCode, MessageCodes.describeMessage(eventCode), requestId, adType);

        // Carries the same ids, error and ecpm as the HTTP log but none of the four extra app
        // fields. Those reach only the feedback post.
        ReportableTask feedbackLog = new ReportableTask.Builder(MessageCodes.lookupMessage(eventCode))
                .setRequestId(adCode)
                .setTraceId(traceId)
                .setAdType(adType)
                .setAdErr(errorMsg)
                .setAdPlatform(appId)
                .setPositionId(adFuncId)
                .setAdFuncId(requestId)
                .setRealPlatform(adPlatform)
                .setRealPositionId(adContext)
                .setEcpm(ecpm)
                .build();

        TrackerHolder.get()
                .report(feedbackLog);
    }
}
