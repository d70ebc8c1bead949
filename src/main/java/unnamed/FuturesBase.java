package unnamed;

/** The base of {@link FutureUtils}; it adds no members. */
abstract class FuturesBase {
}
