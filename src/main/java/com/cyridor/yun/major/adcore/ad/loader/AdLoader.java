/*
 * An immutable description of one ad as bidding sees it; every field is set once in the
 * constructor and only read afterwards. Its base price, slot, platform and type, together with the
 * counters of its StatisticsAdBean, are the inputs that AdRuntime.Predictor.predict takes. That
 * bean's setEcpm can keep the result.
 */
package com.cyridor.yun.major.adcore.ad.loader;

/**
 * One loadable ad of one source: its type, platform, slot, base price, the bidding target it bids
 * for, and its statistics (none before it has any).
 */
public class AdLoader {
    private final int adType;
    private final String sourceName;
    private final String platform;
    private final String slotId;
    private final double basePrice;
    private final String biddingTarget;
    /**
     * This may be null until the source has statistics, so callers must check it before reading
     * the counters or the eCPM through it.
     */
    private final StatisticsAdBean statisticsAdBean;

    public AdLoader(int adType, String sourceName, String platform, String slotId, double basePrice,
                    String biddingTarget, StatisticsAdBean statisticsAdBean) {
        this.adType = adType;
        this.sourceName = sourceName;
        this.platform = platform;
        this.slotId = slotId;
        this.basePrice = basePrice;
        this.biddingTarget = biddingTarget;
        this.statisticsAdBean = statisticsAdBean;
    }

    public int getAdType() {
        return adType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSlotId() {
        return slotId;
    }

    public double getBasePrice() {
        return basePrice;
    }

    /** The price, in yuan per thousand shows, that a bid for this ad aims at. */
    public String getBiddingTarget() {
        return biddingTarget;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }
}
