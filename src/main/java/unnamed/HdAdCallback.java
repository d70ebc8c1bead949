/*
 * Callback contract for one ad: success with its data, failure with a message, click, and close.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.adsources.hudong_ad.data.HdAdData;

public interface HdAdCallback {
    void onAdClick();

    void onClose();

    void onFail(String message);

    void onSuccess(HdAdData hdAdData);
}
