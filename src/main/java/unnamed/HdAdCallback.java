package unnamed;

import com.cyridor.yun.major.adcore.ad.adsources.hudong_ad.data.HdAdData;

public interface HdAdCallback {
    void onAdClick();

    void onClose();

    void onFail(String str);

    void onSuccess(HdAdData hdAdData);
}
