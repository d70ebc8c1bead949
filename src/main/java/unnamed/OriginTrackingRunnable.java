/*
 * Wraps a Runnable so that any Throwable it throws is caught and logged at level 1, together with
 * the thread name and a stack trace captured when the wrapper was created, not when it ran.
 */
package unnamed;

import android.util.Log;

public class OriginTrackingRunnable implements Runnable {
    public final Runnable runnable;
    public final String name;
    public final String originStackTrace;

    public OriginTrackingRunnable(Runnable runnable, String name) {
        this.runnable = runnable;
        this.name = name;
        this.originStackTrace = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Throwable e) {
            // The exception is logged but not rethrown, so whoever runs the wrapper never sees the
            // failure.
            Logger.getInstance().log(1, new StringBuilder("Thread:").append(this.name).append(" exception\n").append(this.originStackTrace).toString(), e);
        }
    }
}
