package com.amap.api.col._3nsl;

import android.content.Context;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the navigation SDK's internal navi map view (its obfuscated package has no legal Java
 * name): the map it shows, its navigation mode, the tilt and zoom it locks the camera to while
 * following the car, and where the car sits, as fractions of the view's width and height.
 */
public class ii extends FrameLayout {

    private final AMap map;
    private final int naviMode;
    private final float lockTilt;
    private final float lockZoom;
    private final float anchorX;
    private final float anchorY;

    public ii(Context context, AMap map, int naviMode, float lockTilt, float lockZoom, float anchorX, float anchorY) {
        super(context);
        this.map = map;
        this.naviMode = naviMode;
        this.lockTilt = lockTilt;
        this.lockZoom = lockZoom;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public AMap getMap() {
        return map;
    }

    public int getNaviMode() {
        return naviMode;
    }

    public float getLockTilt() {
        return lockTilt;
    }

    /** The locked zoom level. */
    public float getLockZoom() {
        return lockZoom;
    }

    /** The car's horizontal place, as a fraction of the width. */
    public float getAnchorX() {
        return anchorX;
    }

    /** The car's vertical place, as a fraction of the height. */
    public float getAnchorY() {
        return anchorY;
    }
}
