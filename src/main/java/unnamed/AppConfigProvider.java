/*
 * Declares the read-only values other modules query about the app build, distribution channel,
 * device, screen, user credentials, network and locale. Because it extends ARouter's IProvider, an
 * implementation can be obtained through ARouter's service lookup instead of being constructed
 * directly.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppConfigProvider extends IProvider {

    String getVersionName();//versionName

    int getVersionCode();//versionCode

    String getPackageName();//包名

    String getChannel();//渠道

    int getPlatform();

    String getBrand();//品牌

    String getDeviceModel();//设备型号

    int getScreenWidth();//屏幕宽度

    int getScreenHeight();//屏幕高度

    String getUserId();//用户id

    String getSecret();//秘钥

    int getAppType();

    String getOaid();//oaid

    String getAppKey();

    String getAccessToken();

    String getDeviceToken();

    int getNetMode();//网络类型

    String getRegion();//区域码

    String getLanguage();

    String getCityCode();

    boolean isDisableAndroidId();//AndroidId权限开关
    String getPrdId();//产品id

    String getWxAppId();
}
