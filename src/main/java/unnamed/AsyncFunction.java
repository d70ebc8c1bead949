package unnamed;

import com.google.common.base.Function;

/**
 * The second supertype that {@link LoadingCache} names: a function from keys to values, as Guava's
 * {@link Function}; it adds no members. (The futures in {@link FutureUtils} take Guava's
 * {@code com.google.common.util.concurrent.AsyncFunction}.)
 */
public interface AsyncFunction<K, V> extends Function<K, V> {
}
