/*
 * A static registry filled once in the static initialiser with three fixed implementations, keyed
 * by interface. getService and locate look up the exact Class object and cast, so only those three
 * interfaces resolve. The nested classes answer from AppSettings, from counters in a private
 * preferences file, and from the user held by UserInfoManager.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.account.UserInfoBean;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Map;

/** Hands out the app's implementation of each service interface. */
public final class ServiceLocator {

    /**
     * The map is written only in the static initialiser, which completes during class
     * initialisation. Later reads from any thread see its entries.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IModuleSceneAdService.class, new SceneAdService());
        SERVICES.put(ISdkConfigService.class, new SdkConfigService());
        SERVICES.put(IUserService.class, new UserService());
    }

    private ServiceLocator() {
    }

    /** The implementation of {@code type}, or null when the app has none. */
    public static <T> T getService(Class<T> type) {
        // Class.cast passes null through, so an unregistered type returns null instead of
        // throwing. A subtype or supertype of a registered interface also returns null, because
        // lookup needs the exact key.
        return type.cast(SERVICES.get(type));
    }

    /**
     * Same as getService.
     */
    public static <T> T locate(Class<T> type) {
        return getService(type);
    }

    /** The product id, channel and legal pages from the app's settings. */
    static final class SceneAdService implements IModuleSceneAdService {
        @Override
        public String getPrdId() {
            return AppSettings.get("prdId");
        }

        @Override
        public String getCurChannel() {
            return AppSettings.get("channel");
        }

        @Override
        public String getAgreementPageUrl() {
            return AppSettings.get("agreementPageUrl");
        }

        @Override
        public String getPolicyPageUrl() {
            return AppSettings.get("policyPageUrl");
        }
    }

    /** Today's ad counters, as the ad SDK keeps them in the app's preferences. */
    static final class SdkConfigService implements ISdkConfigService {
        @Override
        public int getAdShowTimes(Context context) {
            // A new PrefsStore is made on each call, so the count is read fresh each time. A
            // counter never written reads as 0.
            return new PrefsStore(context, "ad_counters").getInt("ad_show_times");
        }

        @Override
        public int getAdClickTimes(Context context) {
            return new PrefsStore(context, "ad_counters").getInt("ad_click_times");
        }
    }

    /** The user that {@link UserInfoManager} holds. */
    static final class UserService implements IUserService {
        @Override
        public WxUserLoginResult getWxUserInfo() {
            // userInfo is read at call time. No held user gives null, and only the city is copied
            // into the result.
            UserInfoBean user = UserInfoManager.getInstance(Utils.getApp()).userInfo;
            return user == null ? null : new WxUserLoginResult(user.getCity());
        }
    }
}
