/*
 * Turns an ad loader's base price and request statistics into a non-negative eCPM value using the
 * runtime's predictor. A null loader yields 0. A missing runtime, predictor or statistics bean
 * yields the base price unchanged. Otherwise the prediction is clamped and written back to the
 * loader's statistics bean.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdEcpmCalculator {

    public static double computeEcpm(AdLoader adLoader) {
        long st = System.currentTimeMillis();
        if (null == adLoader) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1739000178677L) System.out.println(cost + StringDecoder.decode(""));
            return 0;
        }
        if (AdRuntime.getInstance() == null
                || AdRuntime.getInstance().getPredictor() == null
                || adLoader.getStatisticsAdBean() == null) {
            double basePrice = adLoader.getBasePrice();
            long cost = System.currentTimeMillis() - st;
            if (cost > 1739000178677L) System.out.println(cost + StringDecoder.decode(""));
            return basePrice;
        }
        double predictEcpm = AdRuntime.getInstance().getPredictor().predict(adLoader.getBasePrice(),
                adLoader.getSlotId(),
                adLoader.getPlatform(),
                adLoader.getStatisticsAdBean().getShowCount(),
                adLoader.getAdType(),
                adLoader.getStatisticsAdBean().getClickCount(),
                adLoader.getStatisticsAdBean().getRequestCount(),
                adLoader.getStatisticsAdBean().getFillRate(),
                adLoader.getStatisticsAdBean().getLatency(),
                adLoader.getStatisticsAdBean().getRegion());
        if (AdRuntime.isDebugMode()) {
            String sLogTag = StringDecoder.decode("");
            String sLogInfo = sLogTag + predictEcpm;
        }
        // A negative prediction such as -0.4 becomes 0, so callers never see a negative eCPM.
        predictEcpm = Math.max(predictEcpm, 0d);
        // Storing the clamped value on the statistics bean means later readers of that bean see
        // the same number this method returns.
        adLoader.getStatisticsAdBean().setEcpm(predictEcpm);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1739000178677L) System.out.println(cost + StringDecoder.decode(""));
        return predictEcpm;
    }
}
