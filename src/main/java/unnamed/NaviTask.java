/*
 * Subclasses put their work in runTask. The final run catches every Throwable, errors included,
 * and reports it, so the pool thread survives.
 */
package unnamed;

/** A unit of navigation work run by {@link TaskExecutor}; a failure is reported, not thrown. */
public abstract class NaviTask implements Runnable {

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
            ErrorReporter.report(e, "NaviTask", "run");
        }
    }
}
