/*
 * An immutable pair of strings, set once in the constructor. Nothing checks them, so either path
 * may be null or empty, just as the caller passed it.
 */
package com.cyridor.yun.common.base.common.ad;

/** Where an ad was requested from: the main path and the sub path of the screen. */
public class XYAdPath {
    private final String mainPath;
    private final String subPath;

    public XYAdPath(String mainPath, String subPath) {
        this.mainPath = mainPath;
        this.subPath = subPath;
    }

    public String getMainPath() {
        return mainPath;
    }

    public String getSubPath() {
        return subPath;
    }
}
