/*
 * Implementations report prices as text through the same one-method Callback, either for a preload
 * or for one given loader.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A source of ad prices for bidding. */
public interface AdSource {

    void preload(Callback callback);

    void fetchPrice(AdLoader loader, Callback callback);

    int getPriority();

    interface Callback {
        void onPrice(String price);
    }
}
