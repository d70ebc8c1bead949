/*
 * Wraps PrefsHelper for the voice player's settings. The two getters read any key with a caller's
 * default, while each setter writes one fixed key, so reading a setting back needs the same key
 * text the setter uses. getDescription holds no table and gives the empty string for every code.
 */
package unnamed;

import android.content.Context;

/** The voice player's two settings (kept in {@link PrefsHelper}), and the texts of route errors. */
public final class ErrorCodeText {

    /**
     * These keys are private, so a caller of getInt or getBoolean must pass the same text to read
     * the stored values.
     */
    private static final String MUSIC_VOLUME_MODE = "MUSIC_VOLUME_MODE";
    private static final String LISTEN_TO_VOICE_DURING_CALL = "LISTEN_TO_VOICE_DURING_CALL";

    private ErrorCodeText() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PrefsHelper.getBoolean(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PrefsHelper.getInt(context, key, defaultValue);
    }

    /** Stores the music volume mode. */
    public static void setInt(Context context, int mode) {
        PrefsHelper.putInt(context, MUSIC_VOLUME_MODE, mode);
    }

    /** Stores whether the voice plays during a call. */
    public static void setBoolean(Context context, boolean enabled) {
        PrefsHelper.putBoolean(context, LISTEN_TO_VOICE_DURING_CALL, enabled);
    }

    /** The text of a route calculation error code: the SDK keeps those texts; none are known here. */
    public static String getDescription(int errorCode) {
        return "";
    }
}
