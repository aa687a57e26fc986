package time;

/**
 * Network time for analytics events. The app has no time server, so no network time is ever
 * known: hasNtpTime is false and getNtpTime 0, and callers fall back to the device clock (events
 * with 0 are timed from their local and elapsed times).
 */
public final class NtpClock {

    private NtpClock() {
    }

    public static boolean hasNtpTime() {
        return false;
    }

    public static long getNtpTime() {
        return 0;
    }
}
