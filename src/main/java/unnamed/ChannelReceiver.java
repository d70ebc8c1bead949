package unnamed;

import kotlinx.coroutines.channels.Channel;

/** The channel behind a {@link ChannelSource}: kotlinx.coroutines' {@link Channel}. */
public interface ChannelReceiver<E> extends Channel<E> {
}
