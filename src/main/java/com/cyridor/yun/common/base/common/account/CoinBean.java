package com.cyridor.yun.common.base.common.account;

/** The user's coins; the user manager locks on this class while it replaces the user. */
public class CoinBean {
}
