/*
 * One shared daemon thread named "background" runs the jobs in the order they were submitted. A
 * slow job therefore delays all later ones, and the thread never holds the VM open by itself.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs small jobs off the caller's thread, one after another. */
public final class BackgroundExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    public static void execute(Runnable job) {
        EXECUTOR.execute(job);
    }
}
