/*
 * Holds five switches as static volatile fields that updateConfig sets together and that readers
 * on any thread poll.
 */
package unnamed;

/** The switches of the navigation SDK's full-link log, as last loaded from the cloud config. */
public final class FullLinkLog {
    public static volatile boolean enabled;
    public static volatile boolean mobileUpload;
    public static volatile boolean debugWrite;
    public static volatile boolean debugUpload;
    public static volatile boolean forcedUpload;

    private FullLinkLog() {
    }

    /**
     * The fields are written one at a time, so a reader on another thread may briefly see some
     * switches new and others still old.
     */
    public static void updateConfig(boolean able, boolean mobile, boolean write, boolean upload, boolean forced) {
        enabled = able;
        mobileUpload = mobile;
        debugWrite = write;
        debugUpload = upload;
        forcedUpload = forced;
    }
}
