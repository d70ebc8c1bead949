/*
 * Turns a value into an Integer. A Number is truncated through intValue, so 3.9 gives 3. Text must
 * be a whole number once trimmed, so "3.9" or "abc" gives null.
 */
package unnamed;

/** To a whole number: numbers as they are, text parsed; anything else is null. */
public final class IntConverter implements ValueConverter {
    @Override
    public Object convert(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? null : Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
