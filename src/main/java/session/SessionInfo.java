package session;

import java.util.UUID;

/**
 * Ids stamped on every analytics event: the launch id is new for each process start; the session
 * lasts as long as the process, so it is the same span and gets its own id.
 */
public final class SessionInfo {

    private static final String LAUNCH_ID = UUID.randomUUID().toString();
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SessionInfo() {
    }

    public static String getLaunchId() {
        return LAUNCH_ID;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
