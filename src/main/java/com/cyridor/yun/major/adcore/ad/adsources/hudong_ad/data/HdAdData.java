package com.cyridor.yun.major.adcore.ad.adsources.hudong_ad.data;

/** An interactive ad's data, as handed to its callback; its callers read no members. */
public class HdAdData {
}
