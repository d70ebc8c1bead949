/*
 * Extends Map with a forcing put, an inverse view keyed by this map's values, and a Set-typed
 * values().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public interface BiMap <K, V> extends Map<K, V> {
   @CanIgnoreReturnValue
   V forcePut(K key, V value);

   BiMap<V, K> inverse();

   Set<V> values();
}
