/*
 * Gives Java callers a static inflate call, through JvmStatic so no INSTANCE is needed. The call
 * forwards the context, layout id and optional parent to the SDK loader.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.amap.api.col.`3nl`.ib

/**
 * Inflates the navigation SDK's own layouts (ids of its R) through the SDK's resource loader, which
 * lives in a package Java can't name. The loader reads the SDK's resource package.
 */
object Inflate {

    @JvmStatic
    fun inflate(context: Context, layoutId: Int, parent: ViewGroup?): View? = ib.a(context, layoutId, parent)
}
