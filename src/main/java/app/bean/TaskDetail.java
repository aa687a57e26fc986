/*
 * TaskItem whose title, subtitle and action URL are fixed in the constructor; the inherited Gson
 * fields keep their defaults unless set later.
 */
package app.bean;

public class TaskDetail extends TaskItem {
    public final String title;
    public final String subtitle;
    public final String actionUrl;

    /**
     * desc is stored as subtitle and button as actionUrl.
     */
    public TaskDetail(String title, String desc, String button) {
        this.title = title;
        this.subtitle = desc;
        this.actionUrl = button;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
