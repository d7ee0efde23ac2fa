/*
 * Keeps one offset between server and device clocks and adds it to every read.
 */
package unnamed;

/**
 * Server clock: the offset between the time the API reports in its X-Api-Servertime header (seconds)
 * and the device clock, applied to the device clock on read.
 */
public final class ClockUtils {
    /**
     * Zero until the first header arrives, so reads fall back to the device clock; volatile makes
     * writes visible across threads.
     */
    private static volatile long offsetMs;

    private ClockUtils() {
    }

    /** Records the server time, in seconds since the epoch, as read from the response header; null is ignored. */
    public static void setServerTime(Long serverTimeSeconds) {
        if (serverTimeSeconds != null) {
            // E.g. server 1000 s and device 999500 ms give an offset of 500 ms.
            offsetMs = serverTimeSeconds * 1000L - System.currentTimeMillis();
        }
    }

    /** The current server time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis() + offsetMs;
    }

    /** The server time in seconds, moved back by the time shift (hours) the user chose. */
    public static long liveSeconds(int timeshiftHours) {
        return now() / 1000L - timeshiftHours * 3600L;
    }
}
