package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** A suspended coroutine that can be cancelled: kotlinx.coroutines' {@link CancellableContinuation}. */
public final class Continuation2<T> {
    public final CancellableContinuation<T> continuation;

    public Continuation2(CancellableContinuation<T> continuation) {
        this.continuation = continuation;
    }
}
