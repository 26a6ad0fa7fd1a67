package cyw.itwukai.com.clibrary.util;

import java.util.Locale;

/**
 * Durations in seconds shown as "HH:mm:ss" (hours may pass 24) and read back.
 */
public class TimeUtils {

    public static String formatSeconds(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The reverse of formatSeconds: "01:02:03" gives 3723.
     */
    public static long parseSeconds(String text) {
        long seconds = 0;
        for (String part : text.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }
}
