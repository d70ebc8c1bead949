/*
 * Decides whether an integer argument reaches a threshold. The threshold starts at maxValue, 100,
 * and updateThreshold lowers it to a value from 2 to 7 when a decoded string equals one of six
 * other decoded strings.
 */
package unnamed;

public  class ThresholdPolicy {

    /**
     * 开关
     */
    public final boolean active;

    /**
     * 最大值
     */
    public final int maxValue;

    /**
     * 标志位
     */
    public final boolean flagged;

    /**
     * threshold is set before updateThreshold runs, so it keeps 100 when no comparison matches.
     */
    public ThresholdPolicy() {
        maxValue = 100;
        threshold = maxValue;
        flagged = false;
        active = true;

        updateThreshold();
    }
    public final synchronized void updateThreshold() {
        String deviceModel = StringDecoder2.decode("");
        if (deviceModel != null)
            if (deviceModel.equals(StringDecoder2.decode("")))
                threshold = 7;
            else if (deviceModel.equals(StringDecoder2.decode("")))
                threshold = 6;
            else if (deviceModel.equals(StringDecoder2.decode("")))
                threshold = 5;
            else if (deviceModel.equals(StringDecoder2.decode("")))
                threshold = 4;
            else if (deviceModel.equals(StringDecoder2.decode("")))
                threshold = 3;
            else if (deviceModel.equals(StringDecoder2.decode("")))
                threshold = 2;
    }

    /**
     * The comparison is inclusive: with threshold 5, an argument of 5 gives true and 4 gives
     * false.
     */
    public final boolean reachesThreshold(int mediaStreamMaxVol) {
        return mediaStreamMaxVol >= threshold;
    }

    /**
     * 阈值
     */
    public int threshold;

}
