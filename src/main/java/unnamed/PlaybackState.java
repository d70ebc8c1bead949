/*
 * A process-wide flag; volatile, so writers and readers on different threads see each other's
 * updates.
 */
package unnamed;

/** Whether navigation voice is being played now. */
public final class PlaybackState {

    public static volatile boolean playbackActive;

    private PlaybackState() {
    }
}
