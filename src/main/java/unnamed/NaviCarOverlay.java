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
    public Marker carMarker;
    public Marker guideMarker;
    public AMapNavi aMapNavi;
    public BitmapDescriptor carIcon;
    public boolean followMode = true;
    public float carAngle = 0.0f;
    public Polyline leader_line = null;
    public List<LatLng> leaderPoints = new ArrayList<LatLng>();
    public LatLng endPoint = null;
    public int leaderColor = -1;
    public Marker direction_marker;
    public BitmapDescriptor directionIcon;
    public boolean carVisible = true;

    public ii naviMapView;
    public float engineBearing;
    public AMap aMap;
    public boolean directionVisible = true;
    public boolean engineBearingEnabled = true;

    public NaviCarOverlay(ii aMap) {
        try {
            this.naviMapView = aMap;
            this.aMap = aMap.getMap();
            this.context = aMap.getContext();
            this.aMapNavi = AMapNavi.getInstance(this.context);
            this.directionIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(AppContextProvider.getAppContext(this.context), R.drawable.amap_navi_direction));
            this.carIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(AppContextProvider.getAppContext(this.context), R.drawable.amap_navi_caricon));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void updateCamera() {
        if (this.followMode) {
            if (this.guideMarker != null) {
                final CameraPosition build = new CameraPosition(this.guideMarker.getPosition(), this.naviMapView.ԗ(), 0.0f, 0.0f);
                this.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(build));
                this.carMarker.setRotateAngle(360.0f - this.carAngle);
            }
        }
    }

    public final void setFollowMode(final boolean followMode) {
        if (this.followMode == followMode) {
            return;
        }
        this.followMode = followMode;
        if (this.aMap != null) {
            if (this.carMarker != null && this.direction_marker != null && this.guideMarker != null) {
                if (followMode) {
                    final LatLng position = this.guideMarker.getPosition();
                    CameraPosition cameraPosition = null;
                    if (this.naviMapView.getNaviMode() == 1) {
                        cameraPosition = new CameraPosition.Builder().target(position).bearing(0.0f).tilt(0.0f).zoom(this.naviMapView.ԗ()).build();
                    } else if (this.engineBearingEnabled && this.aMapNavi.getEngineType() != 0) {
                        cameraPosition = new CameraPosition.Builder().target(position).bearing(this.engineBearing).tilt(this.naviMapView.getLockTilt()).zoom(this.naviMapView.ԗ()).build();
                    } else {
                        cameraPosition = new CameraPosition.Builder().target(position).bearing(this.carAngle).tilt(this.naviMapView.getLockTilt()).zoom(this.naviMapView.ԗ()).build();
                    }
                    this.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    final int n = (int) (this.naviMapView.getWidth() * this.naviMapView.ѭ());
                    final int n2 = (int) (this.naviMapView.getHeight() * this.naviMapView.ṡ());
                    this.carMarker.setPositionByPixels(n, n2);
                    this.carMarker.setFlat(true);
                    this.direction_marker.setVisible(this.directionVisible);
                } else {
                    this.carMarker.setFlat(true);
                    this.carMarker.setGeoPoint(this.guideMarker.getGeoPoint());
                    this.carMarker.setRotateAngle(this.guideMarker.getRotateAngle());
                    this.direction_marker.setGeoPoint(this.guideMarker.getGeoPoint());
                }
            }
        }
    }

    /**
     * 清除
     */
    public final synchronized void clearMarkers() {
        if (this.carMarker != null) {
            this.carMarker.remove();
            this.carMarker = null;
        }
        if (this.direction_marker != null) {
            this.direction_marker.remove();
            this.direction_marker = null;
        }
        if (this.guideMarker != null) {
            this.guideMarker.remove();
            this.guideMarker = null;
        }
        if (this.leader_line != null) {
            this.leader_line.remove();
            this.leader_line = null;
        }
    }

    public final void setCarVisible(final boolean carVisible) {
        this.carVisible = carVisible;
        this.directionVisible = carVisible;
        if (this.carMarker != null) {
            this.carMarker.setVisible(carVisible);
        }
        if (this.direction_marker != null) {
            this.direction_marker.setVisible(carVisible);
        }
        if (this.leader_line != null) {
            this.leader_line.setVisible(carVisible && this.leaderColor != -1);
        }
    }

    public final void setEngineBearingEnabled(final boolean engineBearingEnabled) {
        this.engineBearingEnabled = engineBearingEnabled;
    }

    public final void drawLeaderLine2(final IPoint obj) {
        try {
            if (this.leaderColor == -1) {
                return;
            }
            if (!this.carVisible) {
                return;
            }
            if (this.endPoint != null) {
                final DPoint ll = new DPoint();
                GLMapState.geo2LonLat(obj.x, obj.y, ll);
                final LatLng e = new LatLng(ll.y, ll.x, false);
                this.leaderPoints.clear();
                this.leaderPoints.add(e);
                this.leaderPoints.add(this.endPoint);
                if (this.leader_line == null) {
                    (this.leader_line = this.aMap.addPolyline(new PolylineOptions().add(e).add(this.endPoint).color(this.leaderColor).width(5.0f))).setZIndex(1.0f);
                } else {
                    this.leader_line.setPoints(this.leaderPoints);
                    this.leader_line.setVisible(true);
                }
            } else if (this.leader_line != null) {
                this.leader_line.setVisible(false);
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
        this.carIcon = BitmapDescriptorFactory.fromBitmap(icon);
        if (this.carMarker != null && this.carIcon != null) {
            this.carMarker.setIcon(this.carIcon);
        }
        if (this.guideMarker != null && this.carIcon != null) {
            this.guideMarker.setIcon(this.carIcon);
        }
    }

    public final void setLeaderColor(final int leaderColor) {
        this.leaderColor = leaderColor;
        if (this.leader_line != null) {
            if (leaderColor == -1) {
                this.leader_line.setVisible(false);
            } else {
                this.leader_line.setVisible(this.carVisible);
                this.leader_line.setColor(leaderColor);
            }
        }
    }

    public final void setEndPoint(final LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public final synchronized void drawCar(final LatLng latLng, final float carAngle) {
        try {
            if (this.carIcon == null) {
                return;
            }
            if (latLng == null) {
                return;
            }
            if (this.carMarker == null) {
                this.carMarker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true).zIndex(2.147483648E9f).icon(this.carIcon).visible(this.carVisible));
            }
            if (this.guideMarker == null) {
                this.guideMarker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true).visible(false).icon(this.carIcon));
            }
            if (this.direction_marker == null) {
                this.direction_marker = this.aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true).zIndex(2.147483648E9f).icon(this.directionIcon).visible(this.directionVisible));
            }
            this.carAngle = carAngle;
            final IPoint obtain = IPoint.obtain();
            GLMapState.lonlat2Geo(latLng.longitude, latLng.latitude, obtain);
            this.moveToPoint(obtain);
            obtain.recycle();
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "CarOverlay", "draw()");
        }
    }

    public final void setEngineBearing(final float engineBearing) {
        this.engineBearing = engineBearing;
    }

    public final void moveToPoint(final IPoint iPoint) {
        if (this.followMode) {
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
            final int n = (int) (this.naviMapView.getWidth() * this.naviMapView.ѭ());
            final int n2 = (int) (this.naviMapView.getHeight() * this.naviMapView.ṡ());
            this.carMarker.setPositionByPixels(n, n2);
            this.direction_marker.setPositionByPixels(n, n2);
        } else {
            this.carMarker.setGeoPoint(iPoint);
            this.direction_marker.setGeoPoint(iPoint);
        }
        this.carMarker.setFlat(true);
        this.carMarker.setRotateAngle(360.0f - this.carAngle);
        this.guideMarker.setGeoPoint(iPoint);
        this.guideMarker.setRotateAngle(360.0f - this.carAngle);
        this.drawLeaderLine2(iPoint);
    }

    public final void updateGuideCamera() {
        if (!this.followMode) {
            return;
        }
        if (this.guideMarker != null) {
            final CameraPosition build = new CameraPosition(this.guideMarker.getPosition(), this.naviMapView.ԗ(), this.naviMapView.getLockTilt(), this.carAngle);
            this.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(build));
            this.carMarker.setFlat(true);
            this.carMarker.setRotateAngle(360.0f - this.carAngle);
        }
    }

    /**
     * 按当前模式刷新自车位置与地图朝向
     */
    public final void refreshOverlay() {
        if (this.carMarker == null) {
            return;
        }
        if (!this.followMode) {
            return;
        }
        final int n = (int) (this.naviMapView.getWidth() * this.naviMapView.ѭ());
        final int n2 = (int) (this.naviMapView.getHeight() * this.naviMapView.ṡ());
        this.carMarker.setPositionByPixels(n, n2);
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
            this.aMap.moveCamera(CameraUpdateFactory.changeLatLng(this.guideMarker.getPosition()));
        }
        if (this.direction_marker != null) {
            this.direction_marker.setPositionByPixels(n, n2);
            this.direction_marker.setVisible(this.directionVisible);
        }
    }

    public final void setDirectionIcon(final Bitmap icon) {
        this.directionIcon = BitmapDescriptorFactory.fromBitmap(icon);
        if (this.direction_marker != null && this.directionIcon != null) {
            this.direction_marker.setIcon(this.directionIcon);
        }
    }
}
