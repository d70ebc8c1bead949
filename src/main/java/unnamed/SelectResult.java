/*
 * Immutable holder that ties a coroutine Job to a failure cause, a select object and a value, all
 * set once in the constructor.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class SelectResult {
    public final Job job;
    public final Throwable cause;
    public final Object select;
    public final Object value;

    public SelectResult(Job job, Throwable cause, Object select, Object value) {
        this.job = job;
        this.cause = cause;
        this.select = select;
        this.value = value;
    }
}
