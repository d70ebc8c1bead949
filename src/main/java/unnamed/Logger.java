/*
 * Writes to Android's log under one tag. A warning shows the tag list in its toString form, such
 * as [a, b], followed by the message.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/** The helpers' log, written to Android's log under the tag {@code Logger}. */
public final class Logger {

    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /** A warning, prefixed with its tags. */
    public void warn(List<String> tags, String message) {
        Log.w(TAG, tags + " " + message);
    }

    /** {@code level} 0 is information; any other level is an error. */
    public void log(int level, String message, Throwable throwable) {
        // The stack trace follows the message on a new line; Log.getStackTraceString gives an
        // empty string for a null throwable.
        Log.println(level == 0 ? Log.INFO : Log.ERROR, TAG, message + '\n' + Log.getStackTraceString(throwable));
    }
}
