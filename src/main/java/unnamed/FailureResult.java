/*
 * Abstract result type whose subclasses must supply the Throwable that describes the failure.
 */
package unnamed;

public abstract class FailureResult {
    public abstract Throwable getError();
}
