/*
 * Turns a value into a Double for ValueConverter callers: any Number widens through doubleValue,
 * other objects go through their trimmed text, and text that will not parse gives null.
 */
package unnamed;

/** To a decimal number: numbers as they are, text parsed; anything else is null. */
public final class DoubleConverter implements ValueConverter {
    @Override
    public Object convert(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? null : Double.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
