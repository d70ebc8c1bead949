/*
 * Keeps a navigation car marker, a direction marker and a leader line to the destination on an
 * AMap, and steers the camera around them. drawCar creates the markers lazily and hands the
 * projected point to moveToPoint. In follow mode, moveToPoint pins the visible markers to a screen
 * anchor while it rotates and centers the camera; otherwise it places them at the geographic
 * point. A hidden guide marker holds the real position and rotation, and setFollowMode,
 * updateCamera, updateGuideCamera and refreshOverlay read it back. drawCar and clearMarkers both
 * lock the instance, so markers are not removed while they are being created.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.col._3nsl.ii;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.R;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航自车图层：自车标记、方向标记以及到终点的牵引线
 */
public final class NaviCarOverlay {
    public Context context;
    /**
     * Visible car icon. In follow mode it is placed by screen pixels, so its geographic position
     * is not kept up to date here.
     */
    public Marker carMarker;
    /**
     * Invisible twin of the car marker that holds the real geo point and rotation; the camera
     * methods read the car position from it.
     */
    public Marker guideMarker;
    public AMapNavi aMapNavi;
    public BitmapDescriptor carIcon;
    /**
     * When true, the camera tracks the car and the markers sit at the view anchor. When false, the
     * camera is left alone and the markers move geographically.
     */
    public boolean followMode = true;
    /**
     * Car heading passed to drawCar. Markers are rotated by 360 minus this value, e.g. 90 gives
     * 270, and it is the camera bearing whenever the engine bearing is not used.
     */
    public float carAngle = 0.0f;
    public Polyline leaderLine = null;
    /**
     * Reused two-point list, car position then end point, passed to setPoints on each redraw.
     */
    public List<LatLng> leaderPoints = new ArrayList<LatLng>();
    public LatLng endPoint = null;
    /**
     * A value of -1 disables the leader line: drawLeaderLine returns early, and setLeaderColor and
     * setCarVisible keep the line hidden.
     */
    public int leaderColor = -1;
    public Marker directionMarker;
    public BitmapDescriptor directionIcon;
    /**
     * setCarVisible also copies this into directionVisible.
     */
    public boolean carVisible = true;

    public ii naviMapView;
    /**
     * Camera bearing used instead of carAngle when engineBearingEnabled is set and the navigation
     * engine type is not 0.
     */
    public float engineBearing;
    public AMap aMap;
    public boolean directionVisible = true;
    public boolean engineBearingEnabled = true;

    /**
     * Any failure is printed and swallowed, which leaves the fields after it null; with a null
     * carIcon, drawCar returns without drawing anything.
     */
    public NaviCarOverlay(ii naviMapView) {
        try {
            this.naviMapView = naviMapView;
            this.aMap = naviMapView.getMap();
            this.context = naviMapView.getContext();
            this.aMapNavi = AMapNavi.getInstance(this.context);
            this.directionIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(AppContextProvider.getResources(this.context), R.drawable.amap_navi_direction));
            this.carIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(AppContextProvider.getResources(this.context), R.drawable.amap_navi_caricon));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void updateCamera() {
        if (this.followMode) {
            if (this.guideMarker != null) {
                // Centers on the guide marker at the lock zoom with tilt and bearing 0, so the map
                // points north. It relies on carMarker existing whenever guideMarker does, since
                // drawCar creates them together and clearMarkers removes them together.
                this.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(this.guideMarker.getPosition(), this.naviMapView.getLockZoom(), 0.0f, 0.0f)));
                this.carMarker.setRotateAngle(360.0f - this.carAngle);
            }
        }
    }

    public final void setFollowMode(final boolean followMode) {
        // An unchanged mode returns at once, so repeated calls do not move the camera.
        if (this.followMode == followMode) {
            return;
        }
        this.followMode = followMode;
        if (this.aMap != null) {
            // Until drawCar has created all three markers, only the flag changes; the next
            // moveToPoint applies the layout.
            if (this.carMarker != null && this.directionMarker != null && this.guideMarker != null) {
                if (followMode) {
                    final LatLng position = this.guideMarker.getPosition();
                    CameraPosition cameraPosition = null;
                    // Navi mode 1 gets a flat, north-up camera. Otherwise the bearing is the
                    // engine bearing when it is enabled and the engine type is not 0, else the car
                    // heading, with the lock tilt in both cases.
                    if (this.naviMapView.getNaviMode() == 1) {
                        cameraPosition = new CameraPosition.Builder().target(position).bearing(0.0f).tilt(0.0f).zoom(this.naviMapView.getLockZoom()).build();
                    } else if (this.engineBearingEnabled && this.aMapNavi.getEngineType() != 0) {
                        cameraPosition = new CameraPosition.Builder().target(position).bearing(this.engineBearing).tilt(this.naviMapView.getLockTilt()).zoom(this.naviMapView.getLockZoom()).build();
                    } else {
                        cameraPosition = new CameraPosition.Builder().target(position).bearing(this.carAngle).tilt(this.naviMapView.getLockTilt()).zoom(this.naviMapView.getLockZoom()).build();
                    }
                    this.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    // The anchor is a fraction of the view size: a 1080x1920 view with anchor 0.5,
                    // 0.7 puts the car at pixel 540, 1344.
                    final int x = (int) (this.naviMapView.getWidth() * this.naviMapView.getAnchorX());
                    final int y = (int) (this.naviMapView.getHeight() * this.naviMapView.getAnchorY());
                    this.carMarker.setPositionByPixels(x, y);
                    this.carMarker.setFlat(true);
                    this.directionMarker.setVisible(this.directionVisible);
                } else {
                    // The car marker was pinned to pixels while following, so on leaving follow
                    // mode it goes back to the guide marker's geo point and rotation; the
                    // direction marker follows it.
                    this.carMarker.setFlat(true);
                    this.carMarker.setGeoPoint(this.guideMarker.getGeoPoint());
                    this.carMarker.setRotateAngle(this.guideMarker.getRotateAngle());
                    this.directionMarker.setGeoPoint(this.guideMarker.getGeoPoint());
                }
            }
        }
    }

    /**
     * 清除
     */
    public final synchronized void clearMarkers() {
        // Removes the markers and the line from the map and nulls them, so the next drawCar and
        // drawLeaderLine create them again. Shares the instance lock with drawCar so the two never
        // interleave.
        if (this.carMarker != null) {
            this.carMarker.remove();
            this.carMarker = null;
        }
        if (this.directionMarker != null) {
            this.directionMarker.remove();
            this.directionMarker = null;
        }
        if (this.guideMarker != null) {
            this.guideMarker.remove();
            this.guideMarker = null;
        }
        if (this.leaderLine != null) {
            this.leaderLine.remove();
            this.leaderLine = null;
        }
    }

    public final void setCarVisible(final boolean carVisible) {
        // Direction visibility is tied to the car's; the leader line is shown only when the car is
        // visible and its color is not -1.
        this.carVisible = carVisible;
        this.directionVisible = carVisible;
        if (this.carMarker != null) {
            this.carMarker.setVisible(carVisible);
        }
        if (this.directionMarker != null) {
            this.directionMarker.setVisible(carVisible);
        }
        if (this.leaderLine != null) {
            this.leaderLine.setVisible(carVisible && this.leaderColor != -1);
        }
    }

    /**
     * Read by moveToPoint, refreshOverlay and setFollowMode; false makes them use carAngle for the
     * bearing.
     */
    public final void setEngineBearingEnabled(final boolean engineBearingEnabled) {
        this.engineBearingEnabled = engineBearingEnabled;
    }

    public final void drawLeaderLine(final IPoint carPoint) {
        try {
            // Both early returns leave an existing line as it is; setLeaderColor and setCarVisible
            // are what hide it.
            if (this.leaderColor == -1) {
                return;
            }
            if (!this.carVisible) {
                return;
            }
            if (this.endPoint != null) {
                final DPoint lonLat = new DPoint();
                // carPoint is in map geo coordinates and is converted back to longitude and
                // latitude, with DPoint x as longitude and y as latitude.
                GLMapState.geo2LonLat(carPoint.x, carPoint.y, lonLat);
                final LatLng carPosition = new LatLng(lonLat.y, lonLat.x, false);
                this.leaderPoints.clear();
                this.leaderPoints.add(carPosition);
                this.leaderPoints.add(this.endPoint);
                // The first draw adds a polyline of width 5 at z-index 1; later draws only replace
                // its points and show it again.
                if (this.leaderLine == null) {
                    (this.leaderLine = this.aMap.addPolyline(new PolylineOptions().add(carPosition).add(this.endPoint).color(this.leaderColor).width(5.0f))).setZIndex(1.0f);
                } else {
                    this.leaderLine.setPoints(this.leaderPoints);
                    this.leaderLine.setVisible(true);
                }
            } else if (this.leaderLine != null) {
                this.leaderLine.setVisible(false);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "NaviCarOverlay", "drawLeaderLine(IPoint nowPoint");
        }
    }

    public final boolean isFollowMode() {
        return this.followMode;
    }

    public final void setCarIcon(final Bitmap icon) {
        // Also applied to the hidden guide marker, so both markers keep the same icon; markers
        // created later by drawCar take it from carIcon.
        this.carIcon = BitmapDescriptorFactory.fromBitmap(icon);
        if (this.carMarker != null && this.carIcon != null) {
            this.carMarker.setIcon(this.carIcon);
        }
        if (this.guideMarker != null && this.carIcon != null) {
            this.guideMarker.setIcon(this.carIcon);
        }
    }

    /**
     * Does not create the line; that happens on the next drawLeaderLine once an end point is set.
     */
    public final void setLeaderColor(final int leaderColor) {
        this.leaderColor = leaderColor;
        if (this.leaderLine != null) {
            if (leaderColor == -1) {
                this.leaderLine.setVisible(false);
            } else {
                this.leaderLine.setVisible(this.carVisible);
                this.leaderLine.setColor(leaderColor);
            }
        }
    }

    /**
     * Only stored. It takes effect on the next drawLeaderLine, where null hides the line.
     */
    public final void setEndPoint(final LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public final synchronized void drawCar(final LatLng latLng, final float carAngle) {
        try {
            // Without an icon (e.g. after the constructor failed) or without a position, nothing
            // is created or moved.
            if (this.carIcon == null) {
                return;
            }
            if (latLng == null) {
                return;
            }
            // Markers are created once and reused. A very large zIndex keeps the car and direction
            // markers above markers with lower z-index, while the guide marker is created
            // invisible.
            if (this.carMarker == null) {
                this.carMarker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true).zIndex(2.147483648E9f).icon(this.carIcon).visible(this.carVisible));
            }
            if (this.guideMarker == null) {
                this.guideMarker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true).visible(false).icon(this.carIcon));
            }
            if (this.directionMarker == null) {
                this.directionMarker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true).zIndex(2.147483648E9f).icon(this.directionIcon).visible(this.directionVisible));
            }
            this.carAngle = carAngle;
            // Projects latitude and longitude to map geo coordinates in a pooled IPoint. The point
            // is recycled as soon as moveToPoint returns, so nothing should keep it.
            final IPoint point = IPoint.obtain();
            GLMapState.lonlat2Geo(latLng.longitude, latLng.latitude, point);
            this.moveToPoint(point);
            point.recycle();
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "CarOverlay", "draw()");
        }
    }

    /**
     * Only stored; the camera turns to it on the next moveToPoint, refreshOverlay or
     * setFollowMode.
     */
    public final void setEngineBearing(final float engineBearing) {
        this.engineBearing = engineBearing;
    }

    /**
     * Expects the three markers that drawCar creates before it calls this.
     */
    public final void moveToPoint(final IPoint iPoint) {
        // Follow mode centers the camera on the point and pins the visible markers to the anchor
        // pixel. Otherwise the camera is untouched and the markers move to the point itself.
        if (this.followMode) {
            // Navi mode 1 keeps the map north-up and flat.
            if (this.naviMapView.getNaviMode() == 1) {
                this.aMap.moveCamera(CameraUpdateFactory.changeBearingGeoCenter(0.0f, iPoint));
                this.aMap.moveCamera(CameraUpdateFactory.changeTilt(0.0f));
            } else {
                if (this.engineBearingEnabled && this.aMapNavi.getEngineType() != 0) {
                    this.aMap.moveCamera(CameraUpdateFactory.changeBearingGeoCenter(this.engineBearing, iPoint));
                } else {
                    this.aMap.moveCamera(CameraUpdateFactory.changeBearingGeoCenter(this.carAngle, iPoint));
                }
            }
            final int x = (int) (this.naviMapView.getWidth() * this.naviMapView.getAnchorX());
            final int y = (int) (this.naviMapView.getHeight() * this.naviMapView.getAnchorY());
            this.carMarker.setPositionByPixels(x, y);
            this.directionMarker.setPositionByPixels(x, y);
        } else {
            this.carMarker.setGeoPoint(iPoint);
            this.directionMarker.setGeoPoint(iPoint);
        }
        // In either mode the guide marker gets the real point and rotation, which the camera
        // methods read later; the leader line is then redrawn from the same point.
        this.carMarker.setFlat(true);
        this.carMarker.setRotateAngle(360.0f - this.carAngle);
        this.guideMarker.setGeoPoint(iPoint);
        this.guideMarker.setRotateAngle(360.0f - this.carAngle);
        this.drawLeaderLine(iPoint);
    }

    /**
     * Unlike updateCamera, this keeps the lock tilt and uses the car heading as the camera
     * bearing.
     */
    public final void updateGuideCamera() {
        if (!this.followMode) {
            return;
        }
        if (this.guideMarker != null) {
            this.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(this.guideMarker.getPosition(), this.naviMapView.getLockZoom(), this.naviMapView.getLockTilt(), this.carAngle)));
            this.carMarker.setFlat(true);
            this.carMarker.setRotateAngle(360.0f - this.carAngle);
        }
    }

    /**
     * 按当前模式刷新自车位置与地图朝向
     */
    public final void refreshOverlay() {
        // Re-applies the follow layout without a new position, using the guide marker's last
        // point. It does nothing before drawCar or outside follow mode.
        if (this.carMarker == null) {
            return;
        }
        if (!this.followMode) {
            return;
        }
        final int x = (int) (this.naviMapView.getWidth() * this.naviMapView.getAnchorX());
        final int y = (int) (this.naviMapView.getHeight() * this.naviMapView.getAnchorY());
        this.carMarker.setPositionByPixels(x, y);
        // In navi mode 1 the map stays north-up, and the car marker is made non-flat while rotated
        // by its heading.
        if (this.naviMapView.getNaviMode() == 1) {
            this.aMap.moveCamera(CameraUpdateFactory.changeBearing(0.0f));
            this.carMarker.setFlat(false);
            this.carMarker.setRotateAngle(360.0f - this.carAngle);
        } else {
            CameraUpdate cameraUpdate = null;
            if (this.engineBearingEnabled && this.aMapNavi.getEngineType() != 0) {
                cameraUpdate = CameraUpdateFactory.changeBearing(this.engineBearing);
            } else {
                cameraUpdate = CameraUpdateFactory.changeBearing(this.carAngle);
            }
            this.aMap.moveCamera(cameraUpdate);
            // The bearing changes first, then the camera recenters on the guide marker's last
            // position.
            this.aMap.moveCamera(CameraUpdateFactory.changeLatLng(this.guideMarker.getPosition()));
        }
        if (this.directionMarker != null) {
            this.directionMarker.setPositionByPixels(x, y);
            this.directionMarker.setVisible(this.directionVisible);
        }
    }

    /**
     * The new icon applies at once to an existing direction marker, and to one that drawCar
     * creates later.
     */
    public final void setDirectionIcon(final Bitmap icon) {
        this.directionIcon = BitmapDescriptorFactory.fromBitmap(icon);
        if (this.directionMarker != null && this.directionIcon != null) {
            this.directionMarker.setIcon(this.directionIcon);
        }
    }
}
