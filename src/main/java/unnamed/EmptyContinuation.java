/*
 * Final class with no members of its own that implements both ContinuationMarker and
 * ContinuationHandle.
 */
package unnamed;

public final class EmptyContinuation implements ContinuationMarker, ContinuationHandle {
}
