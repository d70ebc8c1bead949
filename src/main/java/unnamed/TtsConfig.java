/*
 * Static fields shared across threads. Each is volatile, so its latest write is visible, but the
 * four are set separately and not as one unit.
 */
package unnamed;

/** The navigation voice's cloud settings, as last loaded. */
public final class TtsConfig {
    public static volatile int ttsStatisticsRate;
    public static volatile boolean ttsStatisticsAble;
    public static volatile String ttsAliKey;
    public static volatile String ttsAliSecret;

    private TtsConfig() {
    }
}
