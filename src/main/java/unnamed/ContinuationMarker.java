package unnamed;

/** Marks the continuation classes of a value of {@code T}; it has no members. */
public interface ContinuationMarker<T> {
}
