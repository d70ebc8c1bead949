/*
 * An immutable value of three strings, all set once by the constructor and only read afterwards.
 * No field is checked or normalised, so the ad id, channel and position id stay exactly as given.
 */
package com.cyridor.yun.common.base.common.ad;

/** One ad request: the ad id, the channel it came through and the ad position. */
public class XYAdRequest {
    private final String adId;
    private final String channel;
    private final String positionId;

    public XYAdRequest(String adId, String channel, String positionId) {
        this.adId = adId;
        this.channel = channel;
        this.positionId = positionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getChannel() {
        return channel;
    }

    public String getPositionId() {
        return positionId;
    }
}
