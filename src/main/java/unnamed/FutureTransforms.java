package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Chains futures: Guava's {@link Futures#transformAsync}. */
final class FutureTransforms {

    private FutureTransforms() {
    }

    static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input,
            AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }
}
