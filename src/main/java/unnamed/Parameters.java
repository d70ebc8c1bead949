/*
 * A mutable map of names to values. clone gives a copy with its own HashMap, so puts and removes
 * on one copy don't show in the other, while the value objects stay shared.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A player's parameters, by name; each player gets its own copy. */
public class Parameters implements Cloneable {
    public Map<String, Object> values = new HashMap<>();

    @Override
    public Parameters clone() {
        try {
            Parameters copy = (Parameters) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
