package track;

import java.util.Map;

import app.task.ReportableTask;

/**
 * The analytics client's interface: page, custom and payment events, and self-sending reports.
 */
public interface Tracker {
    void trackPageShow(String page);

    void trackPageHide(String page, int duration);

    void trackEvent(String event);

    void trackEvent(String event, Map<String, Object> properties);

    void trackPay(String item, String money, String currency, int count, String method);

    void reportTask(ReportableTask task);
}
