package unnamed;

import java.math.BigDecimal;

/**
 * Stand-in for the ad server's bidding, which is not rebuilt here: it answers a bid for a target
 * price with that price (the bid is won at the price asked for), on a background thread.
 */
public final class PriceFetcher {

    private static final PriceFetcher INSTANCE = new PriceFetcher();

    public interface PriceCallback {
        void onPrice(BigDecimal price);
    }

    private PriceFetcher() {
    }

    public static PriceFetcher getInstance() {
        return INSTANCE;
    }

    /** A target that is no number gets no answer. */
    public void fetch(String biddingTarget, PriceCallback callback) {
        BigDecimal price;
        try {
            price = new BigDecimal(biddingTarget.trim());
        } catch (RuntimeException notAPrice) {
            return;
        }
        BackgroundExecutor.execute(() -> callback.onPrice(price));
    }
}
