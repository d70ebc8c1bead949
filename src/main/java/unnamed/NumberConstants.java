/*
 * Holds a single boxed Integer constant, created once when the class loads.
 */
package unnamed;

public final class NumberConstants {
    public static final Integer DEFAULT_VALUE = Integer.valueOf(94);
}
