/*
 * Final class with no members of its own that implements ContinuationMarker with no type argument.
 */
package unnamed;

public final class EmptyContinuationImpl implements ContinuationMarker {
}
