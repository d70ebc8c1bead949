/*
 * Holds one source's counters, which are fixed at construction, next to one mutable field, the
 * eCPM. The eCPM is 0.0 until setEcpm is called, and each later call overwrites it.
 */
package com.cyridor.yun.major.adcore.ad.loader;

/** The counters of one ad source, and the eCPM last predicted from them. */
public class StatisticsAdBean {
    private final int showCount;
    private final int clickCount;
    private final int requestCount;
    private final double fillRate;
    private final long latency;
    private final String region;
    /**
     * This field is neither final nor synchronised, and it is the only state that changes after
     * construction. For example, setEcpm(12.0) stores what AdRuntime's predictor gives for a base
     * price of 20 times a fill rate of 0.6.
     */
    private double ecpm;

    public StatisticsAdBean(int showCount, int clickCount, int requestCount, double fillRate, long latency, String region) {
        this.showCount = showCount;
        this.clickCount = clickCount;
        this.requestCount = requestCount;
        this.fillRate = fillRate;
        this.latency = latency;
        this.region = region;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public double getFillRate() {
        return fillRate;
    }

    public long getLatency() {
        return latency;
    }

    public String getRegion() {
        return region;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
