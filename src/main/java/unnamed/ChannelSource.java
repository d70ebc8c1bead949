/*
 * Declares a ReceiveChannel that also hands out a full Channel through getChannel.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelSource<E> extends ReceiveChannel<E> {
    @NotNull
    Channel<E> getChannel();
}
