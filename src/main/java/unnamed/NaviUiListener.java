/*
 * The engine pushes the sound setting to the screen through this and asks it for a heading.
 */
package unnamed;

/** The navigation screen as the engine sees it. */
public interface NaviUiListener {

    void updateSoundMode(boolean enabled);

    /** The heading known for a position, or the marker 0.1111 when there is none. */
    float getBearing(double latitude, double longitude);
}
