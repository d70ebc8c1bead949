/*
 * Only forwards the context and returns what comes back, with no caching. @JvmStatic makes this a
 * plain static call from Java.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.amap.api.col.`3nl`.ib

/**
 * The navigation SDK's resources (its drawables and layouts, ids of its R), from the SDK's resource
 * loader, which lives in a package Java can't name.
 */
object AppContextProvider {

    @JvmStatic
    fun getResources(context: Context): Resources = ib.b(context)
}
