package com.jbase.base.utils

import android.util.Log

/**
 * Stand-in for the maker's ad helper: the ad service is not rebuilt here. Loading a slot only logs
 * the request; no ad is shown.
 */
object YangWangAdHelper {

    fun loadAd(slotId: String) {
        Log.i("YangWangAdHelper", "ad slot requested: $slotId (no ad service in this build)")
    }
}
