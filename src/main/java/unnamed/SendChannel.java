/*
 * Declares the sending side of a channel in the form Java sees for suspending functions: send
 * takes an extra Continuation and returns a nullable Object, offer and close return booleans, and
 * invokeOnClose takes a handler that is given the closing Throwable. DefaultImpls lets Java
 * callers call close with its default argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendChannel<E> {
    boolean offer(E e);

    @Nullable
    Object send(E e, @NotNull Continuation<? super Unit> continuation);

    boolean close(@Nullable Throwable e);

    @ExperimentalCoroutinesApi
    void invokeOnClose(@NotNull Function1<? super Throwable, Unit> handler);

    final class DefaultImpls {
        // Bridge for close() with default arguments: bit 0 of the mask selects the default (null) cause.
        public static boolean close(SendChannel channel, Throwable cause, int mask, Object superMarker) {
            // A non-null marker means a super call, which this static bridge cannot dispatch.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            // Example: a mask of 1 calls close(null) whatever cause was passed, and a mask of 0
            // forwards the cause; no other bit is read.
            return channel.close((mask & 1) != 0 ? null : cause);
        }
    }
}
