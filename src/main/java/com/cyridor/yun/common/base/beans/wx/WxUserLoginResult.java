/*
 * An immutable holder for the user's current city, which is fixed at construction. IUserService
 * hands one out while someone is signed in.
 */
package com.cyridor.yun.common.base.beans.wx;

/** The signed-in user's login result, as ads and statistics read it. */
public class WxUserLoginResult {
    private final String currentCity;

    public WxUserLoginResult(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
