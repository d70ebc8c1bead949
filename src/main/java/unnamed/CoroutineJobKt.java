/*
 * Static wrappers over kotlinx.coroutines job calls. The $default bridges use their mask argument
 * to pick defaults, the way Kotlin's default-argument calls do.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.NonDisposableHandle;

/** Job operations of kotlinx.coroutines ({@link JobKt}). */
final class CoroutineJobKt {

    private CoroutineJobKt() {
    }

    /**
     * A handle on the job's completion: disposing it drops the job's completion handler. Without a
     * job there is nothing to complete, and the handle is kotlinx' {@link NonDisposableHandle}.
     */
    static DisposableHandle invokeOnCompletion(Job job) {
        if (job == null) {
            return NonDisposableHandle.INSTANCE;
        }
        // The handler does nothing and returns Unit, so the handle matters only as a registration
        // that disposing removes.
        return job.invokeOnCompletion(cause -> Unit.INSTANCE);
    }

    /** Bridge for default arguments: bit 0 of the mask selects the default (no) job. */
    static DisposableHandle invokeOnCompletion$default(Job job, int mask, Object superMarker) {
        // For example, mask 1 ignores the job passed and returns NonDisposableHandle, while mask 0
        // registers on that job.
        return invokeOnCompletion((mask & 1) != 0 ? null : job);
    }

    static void ensureActive(CoroutineContext context) {
        // Throws CancellationException when the context's job is no longer active, and does
        // nothing when the context has no job.
        JobKt.ensureActive(context);
    }

    static Job getJob(CoroutineContext context) {
        // Throws IllegalStateException when the context carries no job.
        return JobKt.getJob(context);
    }

    static void cancelJob(Job job) {
        // A null cause cancels the job with its default cancellation exception.
        job.cancel(null);
    }

    /** Bridge for default arguments: bit 0 of the mask selects the default (null) cause. */
    static void cancelContext$default(CoroutineContext context, CancellationException cause, int mask, Object superMarker) {
        cancelContext(context, (mask & 1) != 0 ? null : cause);
    }

    static void cancelContext(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    /** The context with the job in it (a job already there is replaced). */
    static CoroutineContext plusContext(Job job, CoroutineContext context) {
        return context.plus(job);
    }
}
