/*
 * Fills a RouteActivity's routing fields from its launching intent: two NaviLatLng extras go to
 * startLatLng and endLatLng, and a string extra goes to endName.
 */
package com.zallerix.map.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.navi.model.NaviLatLng
import unnamed.StringDecoder2

class `RouteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The argument must be a RouteActivity or the cast throws; a missing extra sets the
        // matching field to null.
        val target = `object` as RouteActivity
        target.startLatLng = target.intent.getParcelableExtra<NaviLatLng>(StringDecoder2.decode(""))
        target.endLatLng = target.intent.getParcelableExtra<NaviLatLng>(StringDecoder2.decode(""))
        target.endName = target.intent.getStringExtra(StringDecoder2.decode(""))
    }
}
