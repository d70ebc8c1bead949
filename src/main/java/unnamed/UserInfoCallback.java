/*
 * A login result: the user's info on success, only a message on failure.
 */
package unnamed;

import com.cyridor.yun.common.base.common.account.UserInfoBean;

/** The answer of a login. */
public interface UserInfoCallback {

    void onSuccess(UserInfoBean userInfo);

    void onFail(String message);
}
