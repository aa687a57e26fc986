/*
 * Base class for the reminders ReminderScheduler runs. execute does the work and reports success,
 * and the scheduler counts each success with advanceIndex until getRemainingCount reaches zero.
 * interval is the delay in milliseconds before a run, and tag carries extra data such as a
 * deeplink.
 */
package app.ssp.download;

public abstract class ReminderTask {
    public final String appName;
    public final String packageName;
    public final int maxCount;

    public int interval = 60000;
    public int index = 0;
    public String tag;

    public ReminderTask(String appName, String packageName, int maxCount) {
        this.appName = appName;
        this.packageName = packageName;
        this.maxCount = maxCount;
    }

    @Override
    public String toString() {
        return "ReminderTask{" +
                "mIndex=" + index +
                ", mAppName='" + appName + '\'' +
                ", mPackageName='" + packageName + '\'' +
                '}';
    }

    /**
     * Equals maxCount minus successful runs, so maxCount 1 after one run gives 0 and the task is
     * not requeued.
     */
    public int getRemainingCount() {
        return maxCount - index;
    }

    public abstract boolean execute();

    public String getAppName() {
        return appName;
    }

    public int getInterval() {
        return interval;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getTag() {
        return tag;
    }

    public void advanceIndex() {
        index += 1;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
