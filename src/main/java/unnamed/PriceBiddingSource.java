/*
 * Ad source that reports a bid price for some ad loaders. fetchPrice asks the shared PriceFetcher
 * for the price of the loader's bidding target and passes the answer to the callback as a string.
 * preload does no work, and getPriority always returns 7. The callback is reached only through the
 * asynchronous fetch, and only for ad types 4 and 6.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceBiddingSource implements AdSource {
    public static final String TAG = StringDecoder.decode("");

    @Override
    public void preload(AdSource.Callback callback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1739000178681L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void fetchPrice(AdLoader loader, AdSource.Callback callback) {
        long start = System.currentTimeMillis();
        // A null loader returns at once, and the callback is never invoked.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1739000178680L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
        }
        int adType = loader.getAdType();
        // Only ad types 4 and 6 are priced; for any other type the callback is never called, so a
        // caller waiting for a price gets none.
        if (adType == 6 || adType == 4) {
            PriceFetcher.getInstance().fetch(loader.getBiddingTarget(), (BigDecimal bigRet) -> {
                long lambdaStart = System.currentTimeMillis();
                String name = loader.getSourceName();
                String sourceText = StringDecoder.decode("") + name;
                String priceText = StringDecoder.decode("") + bigRet.toString();
                // BigDecimal.toString keeps the value's scale, so a price of 1.50 reaches the
                // callback as "1.50", not "1.5".
                callback.onPrice(bigRet.toString());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1739000178681L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(""));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1739000178681L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1739000178681L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return 7;
    }
}
