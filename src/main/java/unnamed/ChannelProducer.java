/*
 * Channel type that can be both received from and sent to, and that also exposes its send side
 * through getChannel.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.channels.ReceiveChannel;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelProducer<E> extends ReceiveChannel, SendChannel<E> {
    @NotNull
    SendChannel<E> getChannel();
}
