/*
 * An immutable value pairing a duration in milliseconds with a count for the day; both are set
 * once in the constructor.
 */
package unnamed;

/** A target screen's session ended: how long it was shown and today's session count. */
public final class SessionEndEvent {
    public final long elapsedMillis;
    public final int dailyCount;

    public SessionEndEvent(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }
}
