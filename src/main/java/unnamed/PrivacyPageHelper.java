/*
 * Opens the user agreement, privacy policy and app information pages through a web page launcher.
 * The agreement and policy URLs come from the ad service: its configured page URL is used when
 * non-empty, otherwise one is built from the base URL, product id and current channel. Either way
 * the result is wrapped between decoded prefix and suffix strings before opening. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

public class PrivacyPageHelper {
    public static void showUserAgreement(Context context) {
        long startT = System.currentTimeMillis();
        // The service is looked up again on every call, not cached.
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        String agreementPageUrl = service.getAgreementPageUrl();

        String format = UrlConfig.getBaseUrl() + StringDecoder2.decode("") +
                StringDecoder2.decode("") + prdId + StringDecoder2.decode("") + curChannel;

        // A null or empty configured URL falls back to the one built above.
        String url = TextUtils.isEmpty(agreementPageUrl) ? format : agreementPageUrl;
        String finalUrl = StringDecoder2.decode("") + url + StringDecoder2.decode("");


        WebPageLauncher.open(context, finalUrl);
        long spendT = System.currentTimeMillis() - startT;
        if (spendT > 1739000181199L) {
            System.out.println(spendT + StringDecoder2.decode(""));
        }
    }

    public static void showAppInfo(Context context) {
        long startT = System.currentTimeMillis();
        // The app info page needs no service lookup; its address is the base URL between two
        // decoded parts.
        WebPageLauncher.open(context, StringDecoder2.decode("") + UrlConfig.getBaseUrl() + StringDecoder2.decode(""));
        long spendT = System.currentTimeMillis() - startT;
        if (spendT > 1739000181199L) {
            System.out.println(spendT + StringDecoder2.decode(""));
        }
    }

    public static void showPrivacyPolicy(Context context) {
        long startT = System.currentTimeMillis();
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        final String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        String policyPageUrl = service.getPolicyPageUrl();

        String format = UrlConfig.getBaseUrl() + StringDecoder2.decode("") +
                StringDecoder2.decode("") + prdId + StringDecoder2.decode("") + curChannel;

        String url = TextUtils.isEmpty(policyPageUrl) ? format : policyPageUrl;
        String finalUrl = StringDecoder2.decode("") + url + StringDecoder2.decode("");


        WebPageLauncher.open(context, finalUrl);
        long spendT = System.currentTimeMillis() - startT;
        if (spendT > 1739000181199L) {
            System.out.println(spendT + StringDecoder2.decode(""));
        }
    }
}
