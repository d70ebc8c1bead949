/*
 * An eager singleton over a cached thread pool. Idle threads are reused, and a new one is made
 * whenever all are busy, with no upper bound. The threads are daemons named navi-task, so they do
 * not keep the process alive on their own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs navigation tasks off the caller's thread. */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "navi-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(NaviTask task) {
        executor.execute(task);
    }

    /**
     * NaviTask.run catches every Throwable, so the returned Future completes normally even when
     * the task failed.
     */
    public Future<?> submit(NaviTask task) {
        return executor.submit(task);
    }
}
