package unnamed;

/** Marks a continuation that can stand as a handle; it has no members. */
public interface ContinuationHandle {
}
