/*
 * A single method mapping one value to another; StringConverter is one implementation.
 */
package unnamed;

/** Converts a value into the form one kind of task takes. */
public interface ValueConverter {

    Object convert(Object value);
}
