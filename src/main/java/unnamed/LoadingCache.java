/*
 * Declares a keyed cache that loads missing values and also serves as a Function and
 * AsyncFunction; get and getAll throw the checked ExecutionException, getUnchecked does not.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

@GwtCompatible
public interface LoadingCache<K, V> extends Function<K, V>, AsyncFunction<K, V> {

  V get(K key) throws ExecutionException;

  @Override @Deprecated public V apply(K key);

  V getUnchecked(K key);

  ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

  void refresh(K key);
}
