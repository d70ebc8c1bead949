package unnamed

import com.amap.api.col.`3nl`.di

/**
 * The EGL config chooser that the map SDK's GL surface accepts (`IGLSurfaceView.setEGLConfigChooser`):
 * the SDK's own chooser class, which lives in a package Java can't name.
 */
abstract class EglConfigChooser : di()
