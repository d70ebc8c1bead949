package com.cyridor.yun.common.base.services;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

/** The signed-in user. */
public interface IUserService {
    /** Null while nobody is signed in. */
    WxUserLoginResult getWxUserInfo();
}
