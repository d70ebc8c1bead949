/*
 * Memoizes StringResolver results in a process-wide concurrent map that is checked before
 * resolving.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValueCache {

    public static final StringResolver resolver = new StringResolver();
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String lookup(String input) {

        // 1，先按key查询缓存，找的到就直接返回
        String value = cache.get(input);
        if (value != null) {
            return value;
        }
        // 2，没有再调用StringResolver查询 然后缓存起来
        value = resolver.resolve(input);
        // ConcurrentHashMap rejects null values, so inputs that resolve to null are not cached and
        // are resolved again on every lookup.
        if (value != null) {
            cache.put(input, value);
        }
        return value;
    }
}
