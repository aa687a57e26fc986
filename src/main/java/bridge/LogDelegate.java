/*
 * A logging sink with one method per Android log level, plus a check for whether logging is
 * enabled.
 */
package bridge;

public interface LogDelegate {
    boolean isLoggable();
    void v(String tag, String msg);
    void d(String tag, String msg);
    void i(String tag, String msg);
    void w(String tag, String msg);
    void e(String tag, String msg);
    void wtf(String tag, String msg);
}
