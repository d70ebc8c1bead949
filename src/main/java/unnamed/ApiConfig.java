/*
 * Reads "apiBaseUrl" on each call, and an absent setting gives an empty string.
 */
package unnamed;

/** Where the product's API lives (the app's settings). */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return AppSettings.get("apiBaseUrl");
    }
}
