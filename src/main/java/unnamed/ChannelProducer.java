package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@ExperimentalCoroutinesApi
public interface ChannelProducer<E> extends ReceiveChannel, SendChannel<E> {
    @NotNull
    SendChannel<E> getChannel();
}
