/*
 * Keeps what the navigation engine later reads back: the chosen path, a map of calculated paths,
 * the guide list and the last matched location. All of them are guarded by this object's lock, and
 * the collections are handed out as copies. As the native engine's observer it turns each LocInfo
 * update into an AMapNaviLocation and answers whether voice is playing from the shared playback
 * flag; every other callback returns without effect. release empties everything except the context
 * and the engine.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CoreNaviCongestionInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseCongestionInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.DynamicInfo;
import com.autonavi.ae.guide.ExitDirectionInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.ae.guide.ManeuverInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfo;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.NaviNetworkRequest;
import com.autonavi.ae.guide.NaviTravelDistanceInfo;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.guide.ServerErrorInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.amap.navicore.AMapNaviCoreObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The navigation engine's data side: the chosen and calculated paths, the guide list and the last
 * location that {@link NaviEngine} reads, and the observer that the native engine reports to. The
 * native engine exists only on Android devices; where it does not run, none of its callbacks come
 * and the observer methods below have nothing to keep.
 */
public final class NaviDataManager implements AMapNaviCoreObserver {

    private final Context context;
    private final NaviEngine engine;
    /**
     * setChosenPath replaces it as a whole, and reads take the same lock, so a reader gets either
     * the old path or the new one.
     */
    private NaviPath chosenPath;
    /**
     * getCalculatedPaths returns a copy, so callers' changes never reach this map.
     */
    private final Map<Integer, NaviPath> calculatedPaths = new HashMap<>();
    private final List<AMapNaviGuide> guideList = new ArrayList<>();
    private AMapNaviLocation lastLocation;

    public NaviDataManager(Context context, NaviEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    public synchronized NaviPath getChosenPath() {
        return chosenPath;
    }

    /** The main path of the group becomes the chosen one. */
    public synchronized void setChosenPath(AMapNaviPathGroup group) {
        NaviPath path = new NaviPath();
        path.amapNaviPath = group.getMainPath();
        chosenPath = path;
    }

    public synchronized Map<Integer, NaviPath> getCalculatedPaths() {
        // A fresh HashMap on each call; the NaviPath objects inside are the same instances, not
        // copies.
        return new HashMap<>(calculatedPaths);
    }

    public synchronized List<AMapNaviGuide> getGuideList() {
        return new ArrayList<>(guideList);
    }

    public synchronized AMapNaviLocation getLastLocation() {
        return lastLocation;
    }

    /** Marks the traffic as refreshed now, so the engine asks again only after its interval. */
    public void updateTraffic() {
        engine.setLastTrafficTime(System.currentTimeMillis());
    }

    /** A new navigation starts without the guidance of the previous one. */
    public synchronized void prepareNavi() {
        guideList.clear();
    }

    public synchronized void clearGuide() {
        guideList.clear();
    }

    /**
     * Leaves the context and the engine in place, so the manager can be filled again after
     * release.
     */
    public synchronized void release() {
        chosenPath = null;
        calculatedPaths.clear();
        guideList.clear();
        lastLocation = null;
    }

    @Override public void onLocInfoUpdate(LocInfo info) {
        // The location is built outside the lock from the raw fields. Speed, altitude, bearing and
        // time carry over unchanged, while the position is divided down: a MatchRoadPos.lat of
        // 144000000 gives 40.0 degrees.
        AMapNaviLocation location = new AMapNaviLocation();
        location.setSpeed(info.speed);
        location.setAltitude(info.alt);
        location.setBearing(info.MatchRoadCourse);
        location.setTime(info.tickTime);
        // the matched position, in the engine's unit of 1/3600000 degree
        location.setCoord(new NaviLatLng(info.MatchRoadPos.lat / 3600000.0, info.MatchRoadPos.lon / 3600000.0));
        // Only the reference swap is locked, so getLastLocation never sees a half-built location.
        synchronized (this) {
            lastLocation = location;
        }
    }

    @Override public boolean isPlaying() {
        // Reads the static flag that NaviCleanup sets to false, so after a cleanup the engine
        // hears that nothing is playing.
        return PlaybackState.playbackActive;
    }

    @Override public byte[] readResourceFile(String name) {
        // Null for every name: this side supplies no resource bytes.
        return null;
    }

    /**
     * From here on the callbacks keep nothing: route notices, guidance, cruise, camera and
     * drive-event data pass without changing any field of this object.
     */
    @Override public void onParallelRoadUpdate(LocParallelRoads p0) {
    }

    @Override public void onNewRouteNotifyData(RouteNotifyData p0) {
    }

    @Override public void onNewRouteError(CalcRouteInfo p0) {
    }

    @Override public void onPlayTTS(SoundInfo p0) {
    }

    @Override public void onPlayRing(int p0) {
    }

    @Override public void onUpdateNaviInfo(NaviInfo[] p0, ExitDirectionInfo p1, NaviTravelDistanceInfo p2) {
    }

    @Override public void onUpdateTravelNaviInfo(NaviInfoEvent p0) {
    }

    @Override public void onUpdateTravelViaIndex(int p0, int p1) {
    }

    @Override public void onShowCrossImage(CrossImageInfo p0) {
    }

    @Override public void onHideCrossImage(int p0) {
    }

    @Override public void onShowNaviLaneInfo(LaneInfo p0) {
    }

    @Override public void onHideNaviLaneInfo() {
    }

    @Override public void onShowNaviManeuver(ManeuverInfo p0, boolean p1) {
    }

    @Override public void onHasUpdateTMCLightBar() {
    }

    @Override public void onUpdateSAPA(NaviFacility[] p0) {
    }

    /**
     * A stop from the engine leaves the guide list and the paths as they are; prepareNavi,
     * clearGuide or release empty them.
     */
    @Override public void onNaviStop(int p0, int p1) {
    }

    @Override public void onUpdateViaPass(int p0) {
    }

    @Override public void onShowNaviCamera(NaviCameraInfo[] p0) {
    }

    @Override public void onShowNaviIntervalCamera(NaviCameraInfo p0, NaviCameraInfo p1, int p2) {
    }

    @Override public void onUpdateTMCCongestionInfo(CoreNaviCongestionInfo p0) {
    }

    @Override public void onReroute(int p0) {
    }

    @Override public void onSuggestChangePath(long p0, long p1, int p2, String p3) {
    }

    @Override public void onUpdateCruiseFacility(CruiseFacilityInfo[] p0) {
    }

    @Override public void onUpdateCruiseTimeAndDist(CruiseTimeAndDistInfo p0) {
    }

    @Override public void onUpdateCruiseCongestionInfo(CruiseCongestionInfo p0) {
    }

    @Override public void onUpdateElecCameraInfo(CruiseFacilityInfo[] p0) {
    }

    @Override public void onRequestSend(NaviNetworkRequest p0) {
    }

    @Override public void onUpdateCurrentRoute(int p0, boolean p1) {
    }

    @Override public void onUpdateBackupRoute(long[] p0) {
    }

    @Override public void onUpdateMutiRouteData(int p0, boolean p1) {
    }

    @Override public void onUpdateNotMutiRouteData(int p0, int p1, int p2) {
    }

    @Override public void onUpdateGPSSignalStrength(int p0) {
    }

    @Override public void onNotRouteRestServerError(ServerErrorInfo p0) {
    }

    @Override public void onDriveInterceptRecalculateResponse(String p0) {
    }

    @Override public void onUpdateDriveEventData(PosSignalDriveEvent p0) {
    }

    @Override public void onUpdateDriveComfortData(PosSignalDriveComfort p0) {
    }

    @Override public void onUpdateNaviSpeedLimitSection(int p0) {
    }

    /**
     * A request for dynamic info gets no answer from here.
     */
    @Override public void onRequestDynamicInfo(DynamicInfo p0) {
    }
}
