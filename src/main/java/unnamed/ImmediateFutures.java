/*
 * Gives two futures that are already finished. One holds a value that never changes, so it needs
 * no locking; the other stores a failure in Guava's AbstractFuture when it is built.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Futures that are done when they are made (Guava keeps its own package-private). */
final class ImmediateFutures {

    private ImmediateFutures() {
    }

    /** Done with a value; listeners run at once on their executor. */
    static class ImmediateFuture<V> implements ListenableFuture<V> {
        /**
         * One shared future that is done with null; since get only ever returns null, it serves
         * any element type.
         */
        static final ListenableFuture<?> NULL = new ImmediateFuture<>(null);

        private final V value;

        ImmediateFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            Preconditions.checkNotNull(listener);
            Preconditions.checkNotNull(executor);
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            // The timeout is ignored because the value is already there; only a null unit is
            // rejected.
            Preconditions.checkNotNull(unit);
            return value;
        }
    }

    /** Done with a failure: {@code get} throws an ExecutionException caused by it. */
    static final class ImmediateFailedFuture<V> extends AbstractFuture<V> {
        ImmediateFailedFuture(Throwable thrown) {
            setException(thrown);
        }
    }
}
