/*
 * An eagerly created singleton holding one Params. getPrdId asks AppSettings on every call instead
 * of caching the value.
 */
package unnamed;

/** The SDK's start parameters: the product id from the app's settings. */
public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private final Params params = new Params();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Params getParams() {
        return params;
    }

    public static final class Params {
        public String getPrdId() {
            return AppSettings.get("prdId");
        }
    }
}
