package app.task;

/**
 * A report that sends itself when the analytics client's reportTask hands it on.
 */
public interface ReportableTask {
    void sendReport();
}
