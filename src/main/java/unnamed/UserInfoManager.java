/*
 * Keeps the current user's UserInfoBean for the process and fetches it through NetworkClient.
 * Login, coin and info requests each parse the JSON reply with fastjson, store it through
 * setUserInfo, then post numbered StatEvents on AppEventBus or notify a callback. The event codes
 * mark start, success and failure: 11/12/13 for login, 21/22/23 for coin and 1/2/3 for refresh.
 * The shared instance comes from getInstance. Most methods time themselves and print the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyridor.yun.common.base.common.account.CoinBean;
import com.cyridor.yun.common.base.common.account.UserInfoBean;

import org.json.JSONObject;

public class UserInfoManager {

    /**
     * Volatile, so readers see the latest bean without taking the lock that setUserInfo holds.
     */
    public volatile UserInfoBean userInfo;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile UserInfoManager instance;
    public Context appContext;
    public NetworkClient httpClient;

    public UserInfoManager(Context context) {
        // Keeps the application context, so an Activity passed in is not held by the singleton.
        this.appContext = context.getApplicationContext();
        this.httpClient = new NetworkClient(this.appContext);
    }

    private void handleUserInfo(final ResultCallback callback, final JSONObject data) {
        long start = System.currentTimeMillis();
        // Unlike the login path, the callback is notified on the calling thread through
        // CallbackHelper, and no event is posted.
        final UserInfoBean b = JSON.parseObject(data.toString(), UserInfoBean.class);
        setUserInfo(b);
        CallbackHelper.onSuccess(callback, b);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    private void handleLoginResponse(final UserInfoCallback callback, final JSONObject userObj) {
        long start = System.currentTimeMillis();
        final UserInfoBean userInfo = JSON.parseObject(userObj.toString(), UserInfoBean.class);
        // Stored before the success event, so subscribers that read userInfo see the new user.
        setUserInfo(userInfo);
        AppEventBus.getDefault().post(new StatEvent(12, userInfo));
        if (callback != null) {
            // The login callback runs on BackgroundExecutor rather than on the network callback's
            // thread.
            BackgroundExecutor.execute(() -> {
                long notifyStart = System.currentTimeMillis();
                callback.onSuccess(userInfo);
                long notifyCost = System.currentTimeMillis() - notifyStart;
                if (notifyCost > 1739000178145L) {
                    System.out.println(notifyCost + StringDecoder2.decode(""));
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    public static UserInfoManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        try {
            // Only the first call's context is used; once the instance exists, later contexts are
            // ignored.
            if (UserInfoManager.instance == null) {
                synchronized (UserInfoManager.class) {
                    if (UserInfoManager.instance == null) {
                        UserInfoManager.instance = new UserInfoManager(context);
                    }
                }
            }
            return UserInfoManager.instance;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1739000178145L) {
                System.out.println(cost + StringDecoder2.decode(""));
            }
        }
    }

    private void handleTaskSuccess(final JSONObject infoObj) {
        long start = System.currentTimeMillis();
        final UserInfoBean info = JSON.parseObject(infoObj.toString(), UserInfoBean.class);
        setUserInfo(info);
        AppEventBus.getDefault().post(new StatEvent(22, info));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    private void handleUpdateSuccess(final JSONObject infoObj) {
        long start = System.currentTimeMillis();
        final UserInfoBean b = JSON.parseObject(infoObj.toString(), UserInfoBean.class);
        setUserInfo(b);
        AppEventBus.getDefault().post(new StatEvent(2, b));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    /**
     * Posts 11, then postLogin calls handleLoginResponse on success. On failure it posts 13 with
     * the error message and passes that message to onFail on BackgroundExecutor.
     */
    public void requestLogin(final int registerStatus, final int val, final String factorId, final UserInfoCallback callback) {
        long start = System.currentTimeMillis();
        AppEventBus.getDefault().post(new StatEvent(11));
        this.httpClient.postLogin(registerStatus, val, factorId, userObj -> handleLoginResponse(callback, userObj), e -> {
            long failStart = System.currentTimeMillis();
            AppEventBus.getDefault().post(new StatEvent(13, e.getMessage()));
            if (callback != null) {
                BackgroundExecutor.execute(() -> {
                    long notifyStart = System.currentTimeMillis();
                    callback.onFail(e.getMessage());
                    long notifyCost = System.currentTimeMillis() - notifyStart;
                    if (notifyCost > 1739000178145L) {
                        System.out.println(notifyCost + StringDecoder2.decode(""));
                    }
                });
            }
            long failCost = System.currentTimeMillis() - failStart;
            if (failCost > 1739000178145L) {
                System.out.println(failCost + StringDecoder2.decode(""));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    /**
     * Same GET as refreshUserInfo, but the result goes to the callback instead of being posted as
     * events.
     */
    public void loadUserInfo(final ResultCallback<UserInfoBean> callback) {
        long start = System.currentTimeMillis();
        this.httpClient.get(data -> handleUserInfo(callback, data), error -> {
            long failStart = System.currentTimeMillis();
            CallbackHelper.onFail(callback, error.getMessage());
            long failCost = System.currentTimeMillis() - failStart;
            if (failCost > 1739000178145L) {
                System.out.println(failCost + StringDecoder2.decode(""));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    /**
     * Fire-and-forget: the outcome shows only as event 2 or 3 and in userInfo.
     */
    public void refreshUserInfo() {
        long start = System.currentTimeMillis();
        AppEventBus.getDefault().post(new StatEvent(1));
        this.httpClient.get(infoObj -> handleUpdateSuccess(infoObj), e -> {
            long failStart = System.currentTimeMillis();
            AppEventBus.getDefault().post(new StatEvent(3));
            long failCost = System.currentTimeMillis() - failStart;
            if (failCost > 1739000178145L) {
                System.out.println(failCost + StringDecoder2.decode(""));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    public final void setUserInfo(final UserInfoBean userInfo) {
        long start = System.currentTimeMillis();
        try {
            // A null bean is ignored, so the previous user is kept.
            if (userInfo != null) {
                // Locks on CoinBean.class, a lock shared with any other code that synchronizes on
                // that class.
                synchronized (CoinBean.class) {
                    this.userInfo = userInfo;
                }
            }
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1739000178145L) {
                System.out.println(cost + StringDecoder2.decode(""));
            }
        }
    }

    /**
     * Posts 21, then 22 through handleTaskSuccess or 23 on failure; no callback is involved.
     */
    public void requestCoinInfo(final int registerStatus, final int val, final String factorId) {
        long start = System.currentTimeMillis();
        AppEventBus.getDefault().post(new StatEvent(21));
        this.httpClient.postCoin(registerStatus, val, factorId, infoObj -> handleTaskSuccess(infoObj), e -> {
            long failStart = System.currentTimeMillis();
            AppEventBus.getDefault().post(new StatEvent(23));
            long failCost = System.currentTimeMillis() - failStart;
            if (failCost > 1739000178145L) {
                System.out.println(failCost + StringDecoder2.decode(""));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178145L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }
}
