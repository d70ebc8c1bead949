/*
 * Reads the page base URL from AppSettings on every call; nothing is cached.
 */
package unnamed;

/** Where the product's web pages live (the app's settings). */
public final class UrlConfig {

    private UrlConfig() {
    }

    public static String getBaseUrl() {
        return AppSettings.get("pageBaseUrl");
    }
}
