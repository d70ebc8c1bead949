/*
 * Thin static wrappers over Guava futures: they read a finished future's value, chain an
 * asynchronous transform on a chosen executor, build futures that are already complete with a
 * value or an exception, and tie a future's cancellation to a coroutine continuation. No state is
 * kept between calls, so each method can be used on its own in any order.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.JobKt;

@Beta
@GwtCompatible(emulated = true)
public final class FutureUtils extends FuturesBase {
    /**
     * checkState throws IllegalStateException naming the future if it has not finished; only then
     * does Futures.getDone return its value or rethrow its failure wrapped in ExecutionException.
     */
    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Futures.getDone(future);
    }

    /**
     * 用指定的 Executor 对 Future 执行转换
     */
    public static <I, O> ListenableFuture<O> transformAsync(
            ListenableFuture<I> input,
            AsyncFunction<? super I, ? extends O> function,
            Executor executor
    ) {
        // The returned future completes with the future produced by function, run on executor once
        // input finishes; a failure of input passes straight through.
        return Futures.transformAsync(input, function, executor);
    }

    /**
     * 创建一个立即失败的 {@link ListenableFuture}。
     *
     * @param throwable 返回的 {@link Future} 将失败的异常
     */
    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        // A null throwable is rejected with NullPointerException before any future exists.
        Preconditions.checkNotNull(throwable);
        return new ImmediateFutures.ImmediateFailedFuture<>(throwable);
    }

    /**
     * 创建一个已经完成的 {@link ListenableFuture}，返回指定 value
     *
     * @param value  将返回的对象
     * @param <V>    对象的类型
     */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        // Null maps to one shared NULL instance, so nothing is allocated; the unchecked cast lets
        // that instance serve every V because it only ever yields null.
        return value == null ? (ListenableFuture<V>) ImmediateFutures.ImmediateFuture.NULL :
                new ImmediateFutures.ImmediateFuture<>(value);
    }

    /** Cancels {@code future} when the continuation is cancelled (kotlinx.coroutines does the watching). */
    public static void cancelFuture(CancellableContinuation<?> continuation, Future<?> future) {
        JobKt.cancelFutureOnCancellation(continuation, future);
    }
}
