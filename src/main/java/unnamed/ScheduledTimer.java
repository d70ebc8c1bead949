/*
 * schedule stores the task and timings, start posts tick after the delay, and tick reposts itself
 * every period; all runs happen on the main looper. start and stop both remove any pending tick
 * first, so a second start restarts the delay instead of doubling the ticks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one task on the main thread after a delay and then at a fixed period, between start and stop;
 * stopping a started timer runs the task once more, as the end of what it timed.
 */
public final class ScheduledTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long delayMillis;
    private long periodMillis;
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            // Reposting after the run means each period is counted from the end of the previous
            // run.
            handler.postDelayed(this, periodMillis);
        }
    };

    /**
     * Does not cancel a pending tick. tick reads the fields when it fires, so new values apply
     * from the next run.
     */
    public void schedule(Runnable task, long delayMillis, long periodMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    public void start() {
        handler.removeCallbacks(tick);
        // Without a task, start does nothing and started stays false, so a later stop runs
        // nothing.
        if (task != null) {
            started = true;
            handler.postDelayed(tick, delayMillis);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        // Only a start followed by stop runs the final task; a second stop finds started false.
        if (started) {
            started = false;
            task.run();
        }
    }
}
