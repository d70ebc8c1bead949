/*
 * Calls toString on any non-null value and keeps null as null.
 */
package unnamed;

/** To text. */
public final class StringConverter implements ValueConverter {
    @Override
    public Object convert(Object value) {
        return value == null ? null : value.toString();
    }
}
