package app.messages;

/**
 * Names of the tracker's event codes (see EventCode), for the log line and the analytics task.
 * The event is named by its code.
 */
public final class MessageCodes {

    public static String describeMessage(int code) {
        return String.valueOf(code);
    }

    public static String lookupMessage(int code) {
        return String.valueOf(code);
    }
}
