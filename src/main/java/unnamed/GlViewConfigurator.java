/*
 * Sets up a map surface view to render with an OpenGL ES 2 context and a config that fits given
 * red, green and blue sizes. The chooser first asks EGL only how many configs match, with
 * multisampling and then without. It then fetches that many and scans them for exact color and
 * alpha sizes with at least the required depth and stencil. If none fits, it switches the color
 * sizes to 8 and searches once more.
 */
package unnamed;

import android.opengl.EGL14;

import com.autonavi.base.amap.api.mapcore.IGLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class GlViewConfigurator {

    /**
     * The chooser fixes alpha at 0, so only red, green and blue come from the caller; for example
     * 5, 6, 5 asks for an RGB565 surface.
     */
    public static void configureEgl(final IGLSurfaceView surfaceView, final int r0, final int g0, final int b0) {
        surfaceView.setEGLContextFactory(new Es2ContextFactory());
        surfaceView.setEGLConfigChooser(new RgbaConfigChooser(r0, g0, b0));
    }


    public static final class Es2ContextFactory extends EglContextFactory {
        @Override
        public final EGLContext createContext(EGL10 egl10, EGLDisplay display, EGLConfig eglConfig) {
            try {
                // The attribute list requests client version 2 and ends with EGL_NONE; any
                // exception is printed and the method returns null instead.
                return egl10.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT,
                        new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void destroyContext(EGL10 egl10, EGLDisplay display, EGLContext context) {
            egl10.eglDestroyContext(display, context);
        }
    }

    public static final class RgbaConfigChooser extends EglConfigChooser {
        /**
         * Static and non-final, so changing it alters the attribute lists built by every chooser.
         */
        public static int renderableType = EGL14.EGL_OPENGL_ES2_BIT;
        public int[] attribValue = new int[1];
        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;
        public int depthSize;
        public int stencilSize;

        public RgbaConfigChooser(int red, int green, int blue) {
            this.redSize = red;
            this.greenSize = green;
            this.blueSize = blue;
            this.alphaSize = 0;
            this.depthSize = 16;
            this.stencilSize = 8;
        }

        @Override
        public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            ConfigQuery firstQuery = queryConfigs(egl, display);
            if (firstQuery == null || firstQuery.attribs == null) {
                return null;
            }
            // The count from the counting pass sizes the array, and the same attribute list
            // (possibly the one without multisampling) fills it.
            EGLConfig[] configs = new EGLConfig[firstQuery.numConfigs[0]];
            egl.eglChooseConfig(display, firstQuery.attribs, configs, configs.length, firstQuery.numConfigs);
            EGLConfig config = findMatchingConfig(egl, display, configs);
            if (config != null) {
                return config;
            }
            // No exact match: retry with 8-bit color channels
            this.redSize = 8;
            this.greenSize = 8;
            this.blueSize = 8;
            // The 8-bit sizes stay on this instance after the method returns, since buildAttribs
            // and findMatchingConfig read these fields.
            ConfigQuery fallbackQuery = queryConfigs(egl, display);
            if (fallbackQuery != null && fallbackQuery.attribs != null) {
                EGLConfig[] fallbackConfigs = new EGLConfig[fallbackQuery.numConfigs[0]];
                egl.eglChooseConfig(display, fallbackQuery.attribs, fallbackConfigs, fallbackConfigs.length, fallbackQuery.numConfigs);
                return findMatchingConfig(egl, display, fallbackConfigs);
            }
            return null;
        }

        /**
         * A null array with size 0 makes EGL only report how many configs match; null comes back
         * when neither the multisampled nor the plain list matches any.
         */
        public final ConfigQuery queryConfigs(EGL10 egl, EGLDisplay display) {
            ConfigQuery query = new ConfigQuery();
            query.attribs = buildAttribs(true);
            egl.eglChooseConfig(display, query.attribs, null, 0, query.numConfigs);
            if (query.numConfigs[0] > 0) {
                return query;
            }
            query.attribs = buildAttribs(false);
            egl.eglChooseConfig(display, query.attribs, null, 0, query.numConfigs);
            if (query.numConfigs[0] > 0) {
                return query;
            }
            return null;
        }

        public final int[] buildAttribs(boolean sampleBuffers) {
            // Key/value pairs ended by EGL_NONE; with configureEgl(view, 8, 8, 8) this asks for
            // 8-bit RGB, no alpha, 16-bit depth and 8-bit stencil.
            return new int[]{EGL10.EGL_RED_SIZE, this.redSize, EGL10.EGL_GREEN_SIZE, this.greenSize, EGL10.EGL_BLUE_SIZE, this.blueSize, EGL10.EGL_ALPHA_SIZE, this.alphaSize, EGL10.EGL_DEPTH_SIZE, this.depthSize, EGL10.EGL_STENCIL_SIZE, this.stencilSize, EGL10.EGL_SAMPLE_BUFFERS, sampleBuffers ? 1 : 0, EGL10.EGL_RENDERABLE_TYPE, renderableType, EGL10.EGL_NONE};
        }

        public final EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (EGLConfig config : configs) {
                int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
                int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
                // Depth and stencil are minimums while color and alpha must match exactly: with
                // 16/8 required, depth 24 and stencil 8 passes here, but alpha 8 is still rejected
                // below.
                if (depth >= this.depthSize && stencil >= this.stencilSize) {
                    int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                    int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                    int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                    int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                    if (red == this.redSize && green == this.greenSize && blue == this.blueSize && alpha == this.alphaSize) {
                        return config;
                    }
                }
            }
            return null;
        }

        public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
            // A failed query reads as 0, so a config whose depth or stencil cannot be read never
            // passes the minimum check.
            return egl.eglGetConfigAttrib(display, config, attribute, attribValue) ? attribValue[0] : 0;
        }
    }

    /**
     * Carries the attribute list that matched and the one-element array EGL writes the match count
     * into.
     */
    public static final class ConfigQuery {
        public int[] attribs = null;
        public int[] numConfigs = new int[1];
    }
}
