/*
 * Static facade over coroutine job helpers: every method forwards its arguments unchanged and
 * returns the callee's result, to CoroutineJobKt in all cases except cancelFuture, which goes to
 * FutureUtils. No state is kept here, so the methods may be called in any order.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineJobsKt {
    @NotNull
    public static final DisposableHandle invokeOnCompletion(@Nullable Job $this$invokeOnCompletion) {
        return CoroutineJobKt.invokeOnCompletion($this$invokeOnCompletion);
    }

    /**
     * Follows Kotlin's $default bridge shape: mask bits flag the arguments the caller left out,
     * and both mask and superMarker are passed through untouched.
     */
    public static DisposableHandle invokeOnCompletion$default(Job job, int mask, Object superMarker) {
        return CoroutineJobKt.invokeOnCompletion$default(job, mask, superMarker);
    }

    public static final void ensureActive(@NotNull CoroutineContext $this$ensureActive) {
        CoroutineJobKt.ensureActive($this$ensureActive);
    }

    @NotNull
    public static final Job getJob(@NotNull CoroutineContext $this$job) {
        return CoroutineJobKt.getJob($this$job);
    }

    public static final void cancelJob(@NotNull Job $this$cancel) {
        CoroutineJobKt.cancelJob($this$cancel);
    }

    /**
     * Same bridge shape; when the mask marks cause as omitted, the callee supplies the default
     * cause.
     */
    public static void cancelContext$default(CoroutineContext context, CancellationException cause, int mask, Object superMarker) {
        CoroutineJobKt.cancelContext$default(context, cause, mask, superMarker);
    }

    public static final void cancelContext(@NotNull CoroutineContext $this$cancel, @Nullable CancellationException cause) {
        CoroutineJobKt.cancelContext($this$cancel, cause);
    }

    public static final void cancelFuture(@NotNull CancellableContinuation<?> $this$cancelFuture, @NotNull Future<?> future) {
        FutureUtils.cancelFuture($this$cancelFuture, future);
    }

    @NotNull
    public static final CoroutineContext plusContext(@NotNull Job $this$plus, @NotNull CoroutineContext context) {
        return CoroutineJobKt.plusContext($this$plus, context);
    }
}
