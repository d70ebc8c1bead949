/*
 * Runs once per process at start, and its steps must stay in this order because later code depends
 * on the earlier ones.
 */
package com.zallerix.map

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$variant`
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.Utils

/** The app's start: the utilities' application, the map SDK's privacy-compliance calls, ARouter with its route groups. */
class MapApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must come first, because AppSettings, AppRegistry, AdRuntime and the input-tips
        // helper all reach the application through Utils.getApp.
        Utils.init(this)
        // The map and search SDKs need privacy shown and agreed to be reported before any of their
        // objects is used. These calls therefore run before anything else creates one.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // ARouter finds its generated groups by scanning the installed dex; they are also added by hand,
        // before init looks up its own services, so that the routes exist wherever that scan finds nothing.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("variant", `ARouter$$Group$$variant`())
        ARouter.init(this)
    }
}
