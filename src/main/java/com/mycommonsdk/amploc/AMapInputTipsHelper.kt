/*
 * A stateless singleton: each search builds its own Inputtips request for the query within the
 * city and starts it asynchronously. Overlapping searches therefore run and call back
 * independently.
 */
package com.mycommonsdk.amploc

import android.os.Handler
import android.os.Looper
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.mycommonsdk.amploc.room.bean.AMapTip

/** Asks the map search SDK for input tips and hands them back as [AMapTip]s on the main thread. */
object AMapInputTipsHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun search(query: String, city: String, callback: (List<AMapTip>) -> Unit) {
        val inputtips = Inputtips(Utils.getApp(), InputtipsQuery(query, city))
        // The result code is not read. A null list becomes an empty one, missing text becomes "",
        // and a missing point becomes 0.0, 0.0.
        inputtips.setInputtipsListener { tips: List<Tip>?, _: Int ->
            val result = tips.orEmpty().map { tip ->
                AMapTip(
                    tip.poiID ?: "",
                    tip.name ?: "",
                    tip.address ?: "",
                    tip.point?.latitude ?: 0.0,
                    tip.point?.longitude ?: 0.0
                )
            }
            // Posting to the main handler makes the callback always run on the main thread,
            // whichever thread the listener is called on.
            mainHandler.post { callback(result) }
        }
        inputtips.requestInputtipsAsyn()
    }
}
