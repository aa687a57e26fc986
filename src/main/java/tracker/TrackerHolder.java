package tracker;

import java.util.Map;

import analytics2.AnalyticsClient;
import app.task.ReportableTask;

/**
 * Entry to the app's own analytics (AnalyticsClient): events are stored and pushed to the event
 * endpoint once privacy is agreed.
 */
public final class TrackerHolder {

    private static final TrackerHolder INSTANCE = new TrackerHolder();

    private TrackerHolder() {
    }

    public static TrackerHolder getInstance() {
        return INSTANCE;
    }

    public static TrackerHolder get() {
        return INSTANCE;
    }

    public void onEvent(String event, Map<String, Object> params) {
        AnalyticsClient.getInstance().trackEvent(event, params);
    }

    public void report(ReportableTask task) {
        AnalyticsClient.getInstance().reportTask(task);
    }
}
