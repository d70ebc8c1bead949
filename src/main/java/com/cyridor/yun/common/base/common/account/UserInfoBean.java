/*
 * A mutable bean with one getter and one setter per field and no checks. Until they are set, the
 * id and city are null and the coin count is 0.
 */
package com.cyridor.yun.common.base.common.account;

/** The signed-in user as the user server describes it. */
public class UserInfoBean {
    private String userId;
    private int coin;
    private String city;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
