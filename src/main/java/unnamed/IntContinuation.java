/*
 * Final class with no members of its own that implements ContinuationMarker for Integer values.
 */
package unnamed;

public final class IntContinuation implements ContinuationMarker<Integer> {
}
