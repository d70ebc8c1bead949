/*
 * Provides two shared executors: one posts tasks to the main looper to run later on the main
 * thread, the other runs each task at once on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ThreadExecutors {

    public static final Executor MAIN_THREAD = new Executor() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            handler.post(runnable);
        }
    };

    public static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
            // Runs synchronously, so any exception from the task reaches the caller of execute.
            runnable.run();
        }
    };

    public static Executor getMainThreadExecutor() {
        return MAIN_THREAD;
    }

    public static Executor getImmediateExecutor() {
        return IMMEDIATE;
    }
}
