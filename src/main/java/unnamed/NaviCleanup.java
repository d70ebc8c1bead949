/*
 * Sets the shared route index back to 0 and the playback flag to false.
 */
package unnamed;

/** Resets the navigation state that outlives one engine. */
public final class NaviCleanup {

    private NaviCleanup() {
    }

    public static void cleanup() {
        RouteStateHolder.setRouteIndex(0);
        PlaybackState.playbackActive = false;
    }
}
