/*
 * An immutable code with an optional payload; the one-argument constructor sets data to null.
 */
package unnamed;

/** A user-account statistics event: its code and, where it has one, its data. */
public final class StatEvent {
    public final int code;
    public final Object data;

    public StatEvent(int code) {
        this(code, null);
    }

    public StatEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
