/*
 * Formats one log line from a level letter, a tag and a message, stamped with the current time to
 * the millisecond in the device's time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Log file lines: time, level (I for the default level, W for others), tag and message. */
public final class LogEntryFactory {

    private LogEntryFactory() {
    }

    public static String createDefaultLevelEntry(String tag, String message) {
        return entry("I", tag, message);
    }

    public static String createOtherLevelEntry(String tag, String message) {
        return entry("W", tag, message);
    }

    private static String entry(String level, String tag, String message) {
        // SimpleDateFormat keeps mutable state, so a new one per call lets threads format at the
        // same time; Locale.US keeps the digits ASCII on any device.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        return time + " " + level + "/" + tag + ": " + message;
    }
}
