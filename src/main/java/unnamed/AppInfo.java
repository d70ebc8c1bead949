/*
 * An immutable holder whose id is stored as given and never checked.
 */
package unnamed;

/** An app, by its id (its package name). */
public final class AppInfo {
    private final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
