package unnamed

import com.amap.api.col.`3nl`.dj

/**
 * The EGL context factory that the map SDK's GL surface accepts (`IGLSurfaceView.setEGLContextFactory`):
 * the SDK's own factory class, which lives in a package Java can't name.
 */
abstract class EglContextFactory : dj()
