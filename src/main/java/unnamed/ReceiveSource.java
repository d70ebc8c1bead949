package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;

/** A source of elements to receive: kotlinx.coroutines' {@link ReceiveChannel}. */
public interface ReceiveSource<E> extends ReceiveChannel<E> {
}
