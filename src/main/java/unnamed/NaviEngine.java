/*
 * Wraps a native navigation core (coreManager) behind one engine object. The constructor builds
 * the core's init config, starts the core, registers a connectivity receiver and a monitor, and
 * reports whether the native load worked. After that, the public methods check their input, turn
 * NaviPoi, PoiItem or NaviLatLng points into CorePoiInfo, and forward route calculation, pushed
 * route data, navigation control, location and sensor readings and XML or cloud settings to the
 * core. Requests keyed by POI run on a TaskExecutor thread: ids not yet in poiCache are resolved
 * by a batch search, and the request reaches the core only if the
 * startPoi/endPoi/wayPois/routeStrategy snapshot still matches. Errors and status changes go to
 * listeners as messages posted to NaviEventHandler. naviStatus and routeMode together stop a
 * different route type from being calculated while navigation runs.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.api.col._3nsl.fi;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviNetWorkProxy;
import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.core.network.NetworkStateReceiver;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviPathGroup;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.ae.route.CorePoiInfo;
import com.autonavi.ae.route.InitConfig;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class NaviEngine implements SensorListener {
    /**
     * Static, so it is shared by every NaviEngine in the process; only enableInnerOptRecord sets
     * it, and nothing in this class clears it.
     */
    public static boolean sOptRecordEnabled;
    /**
     * Stays null until addNetworkHandler gets a non-null proxy; a later null argument never
     * overwrites it.
     */
    public AMapNaviNetWorkProxy networkProxy;
    /**
     * Answers the bearing lookups in getBearing and receives sound-mode updates; getBearing throws
     * internally when it is unset.
     */
    public NaviUiListener uiListener;
    /**
     * Route type of the last successful calculation, as produced by convertRouteType: 0 for
     * calcModel 1, 1 for 3, 2 for 2, 3 for 4. startNaviWithPath also sets it from the path's route
     * type.
     */
    public int routeMode = 0;
    /**
     * -1 while idle; otherwise the naviType of a successful start, or 3 after startCruiseMode. Any
     * value other than -1 makes the calculate methods reject a route of a different type with
     * error 29.
     */
    public int naviStatus = -1;
    public boolean multiPathMode = false;
    /**
     * Default simulated speed handed to the core in the constructor; setEmulatorNaviSpeed keeps it
     * within 9..120.
     */
    public int emulatorSpeed = 60;
    /**
     * Written only by setLastTrafficTime; updateTrafficStatus refreshes traffic only when at least
     * 10000 ms have passed since this value.
     */
    public long lastTrafficTime = 0L;
    public AMapCarInfo carInfo = null;
    /**
     * startPoi, endPoi, wayPois, routeStrategy and routeData/routeJson hold the most recent
     * asynchronous request. A background task compares them by reference with its own arguments
     * and drops its work when a newer request has replaced them.
     */
    public NaviPoi startPoi = null;
    public NaviPoi endPoi = null;
    public List<NaviPoi> wayPois = null;
    public int routeStrategy = 0;
    public byte[] routeData = null;
    public JSONObject routeJson = null;
    /**
     * Keys are POI ids upper-cased by toUpperId, so lookups ignore case. batchSearchPoi fills it
     * and destroy clears it; entries are never removed one by one.
     */
    public Map<String, PoiItem> poiCache = new HashMap<String, PoiItem>();
    public int soundMode = 0;
    /**
     * Read once from preferences in the constructor (false when absent); setSoundMode hands it to
     * the UI listener for mode 1.
     */
    public boolean carNetworkLocateEnabled = false;
    public boolean shareBizScene = false;
    /**
     * Both keys pass through StringDecoder before comparison in enableInnerOptRecord and
     * enableTrafficSignal; they are never compared raw.
     */
    public String innerOptRecordKey = "MR1hUQlRLUQ==";
    public String trafficSignalKey = "IVExUUlVF";
    public Context context;
    public NaviEventHandler naviHandler;
    public AMapNaviCoreManager coreManager;
    public NaviDataManager naviDataManager;
    public NetworkStateReceiver networkReceiver;
    public ConnectivityMonitor connectivityMonitor;

    public NaviEngine(Context applicationContext) {
        try {
            // Keeps the application context rather than the caller's, so the engine's lifetime is
            // not tied to an Activity.
            this.context = applicationContext.getApplicationContext();
            this.naviHandler = NaviEventHandler.getInstance();

            String deviceId = DeviceIdProvider.getDeviceId(this.context);
            // An empty device id is replaced with a fixed fallback, so the core always receives a
            // non-empty deviceID.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "00000000";
            }

            // initParam supplies the root path, config content, offline data path and 3D cross
            // path that are copied into the core config below.
            GLMapEngine.InitParam initParam = AeUtil.initResource(this.context);
            InitConfig initConfig = new InitConfig();
            initConfig.rootPath = initParam.mRootPath;
            initConfig.configFilePath = "/sdcard/amap/GNaviConfig.xml";
            initConfig.configFileContent = initParam.mConfigContent;
            initConfig.dataFilePath = initParam.mOfflineDataPath;
            initConfig.p3dCrossPath = initParam.mP3dCrossPath;
            initConfig.deviceID = deviceId;
            initConfig.userCode = "An_AMapLBS_ADR";
            initConfig.password = StringDecoder.decode("YbWFwbGJzMjAxNg==");
            initConfig.userBatch = "0";
            // Each of these paths comes from NaviGeoUtil for a named subdirectory of the app's
            // storage.
            initConfig.naviPath = NaviGeoUtil.getDirectory(this.context, "navipath");
            initConfig.cachePath = NaviGeoUtil.getDirectory(this.context, "cache");
            initConfig.resPath = NaviGeoUtil.getDirectory(this.context, "res");
            initConfig.appKey = AppKeyProvider.getAppKey(this.context);
            initConfig.sdkVersion = "10.0.800";
            initConfig.motorUserCode = "An_AMapLBS_Moto_ADR";
            initConfig.motorPassword = "<MOTOR_PASSWORD>";
            initConfig.model = Build.MODEL;
            initConfig.systemVersion = Build.VERSION.RELEASE;
            initConfig.brand = Build.BRAND;

            String absolutePath = applicationContext.getFilesDir().getAbsolutePath();
            String separator = File.separator;
            // Builds a path with a trailing separator, e.g. files dir "/data/x/files" gives
            // "/data/x/files/horusAssets/".
            initConfig.horusAssetsPath = absolutePath + separator + "horusAssets" + separator;

            this.coreManager = new AMapNaviCoreManager();
            // The data manager receives this engine and is passed to the core's init below, so it
            // must exist before init is called.
            this.naviDataManager = new NaviDataManager(this.context, this);

            boolean nativeInitSuccess;
            // A missing native library throws UnsatisfiedLinkError. It is caught here and counted
            // as a failed init, so construction continues and the failure is still reported.
            try {
                nativeInitSuccess = this.coreManager.init(initConfig, this.naviDataManager);
            } catch (UnsatisfiedLinkError e) {
                new StringBuilder("nativeCreate error:").append(e.toString());
                nativeInitSuccess = false;
            }

            this.coreManager.setEmulatorNaviSpeed(emulatorSpeed);
            AMapNaviCoreManager.setTheAppInForeground(true);
            // Posts message 32 when the native init succeeded and 34 when it failed, 150 ms after
            // construction.
            this.naviHandler.sendEmptyMessageDelayed(nativeInitSuccess ? 32 : 34, 150L);
            AeUtil.initResource(this.context);

            this.networkReceiver = new NetworkStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Matched by unregisterReceiver in destroy; registering twice without destroy would
            // leave the first receiver registered.
            this.context.registerReceiver(this.networkReceiver, intentFilter);

            this.connectivityMonitor = ConnectivityMonitor.getInstance(this.context);
            // This engine is registered as the monitor's listener; the SensorListener overrides
            // below pass readings on to the core.
            this.connectivityMonitor.setListener(this);
            this.connectivityMonitor.start();

            // Cached flag read from preferences, defaulting to false when the key is missing.
            this.carNetworkLocateEnabled = PrefsHelper.getBoolean(this.context, "car_network_locate_cache", false);

            UsageReporter reporter = new UsageReporter(this.context, "navi", "10.0.800", "O005");
            JSONObject json = new JSONObject();
            // The usage record carries "1" or "0" depending on whether the native init above
            // succeeded.
            json.put("amap_navi_load", nativeInitSuccess ? "1" : "0");
            json.put("amap_navi_type", "0");

            reporter.report(json.toString());
            ReportDispatcher.dispatch(reporter, this.context);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "constructor");
        }
    }

    /**
     * Tears down in order: first the network monitor and receiver, then shared cleanup, the data
     * manager, the core (stopped before destroyed), the POI cache and finally the handler. Any
     * exception is only printed, so later steps are skipped after a failure.
     */
    public final void destroy() {
        try {
            this.connectivityMonitor.stop();
            this.context.unregisterReceiver(this.networkReceiver);
            AMapNaviCoreManager.setTheAppInForeground(false);
            NaviCleanup.cleanup();
            if (this.naviDataManager != null) {
                this.naviDataManager.release();
            }
            if (this.coreManager != null) {
                this.coreManager.stopNavi();
                this.coreManager.destroy();
            }
            if (poiCache != null) {
                poiCache.clear();
            }
            if (this.naviHandler != null) {
                this.naviHandler.destroy();
                // Nulling the handler makes the null-guarded message posts elsewhere do nothing
                // after destroy.
                this.naviHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void addNaviListener(AMapNaviListener aMapNaviListener) {
        this.naviHandler.addListener(aMapNaviListener);
    }

    public final void removeNaviListener(AMapNaviListener aMapNaviListener) {
        this.naviHandler.removeListener(aMapNaviListener);
    }

    public final void addAimlessModeListener(AimlessModeListener aimlessModeListener) {
        this.naviHandler.addAimlessListener(aimlessModeListener);
    }

    public final void removeAimlessModeListener(AimlessModeListener aimlessModeListener) {
        this.naviHandler.removeAimlessListener(aimlessModeListener);
    }

    public final void addParallelRoadListener(ParallelRoadListener parallelRoadListener) {
        this.naviHandler.addParallelListener(parallelRoadListener);
    }

    public final void removeParallelRoadListener(ParallelRoadListener parallelRoadListener) {
        this.naviHandler.removeParallelListener(parallelRoadListener);
    }

    /**
     * Acts only when the mode changes; the mode is stored even when no UI listener is set, so a
     * listener set later receives nothing until the next change.
     */
    public final void setSoundMode(int mode) {
        if (this.soundMode != mode) {
            this.soundMode = mode;
            if (this.uiListener != null) {
                // Mode 1 passes the cached car-network-locate flag; every other mode passes true.
                if (mode == 1) {
                    this.uiListener.updateSoundMode(this.carNetworkLocateEnabled);
                    return;
                }
                this.uiListener.updateSoundMode(true);
            }
        }
    }

    public final void setUiListener(NaviUiListener naviUiListener) {
        this.uiListener = naviUiListener;
    }

    public final int getNaviStatus() {
        return naviStatus;
    }

    /**
     * Sets the core's cruise detection mode, posts status message 26 with value 3, and sets
     * naviStatus to 3 whether or not the core exists. Until stopNaviAndReset or stopNavi,
     * calculations of a non-matching route type are rejected.
     */
    public final void startCruiseMode(int mode) {
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(mode);
        }
        if (this.naviHandler != null) {
            this.naviHandler.obtainMessage(26, Integer.valueOf(3)).sendToTarget();
        }
        naviStatus = 3;
    }

    /**
     * Returns 0 when the core is missing.
     */
    public final int getPathCount() {
        if (this.coreManager != null) {
            return this.coreManager.getPathCount();
        }
        return 0;
    }

    /** Collects the POI ids not yet cached and resolves them with a batch search. */
    public final AMapCalcRouteResult searchMissingPois(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPoints) {
        // Search list keeps the ids as given; only the cache lookup uses the upper-cased form.
        List<String> poiIds = new ArrayList<String>();
        if (startPoint != null && !TextUtils.isEmpty(startPoint.getPoiId())) {
            if (poiCache.get(toUpperId(startPoint.getPoiId())) == null) {
                poiIds.add(startPoint.getPoiId());
            }
        }
        if (endPoint != null && !TextUtils.isEmpty(endPoint.getPoiId())) {
            if (poiCache.get(toUpperId(endPoint.getPoiId())) == null) {
                poiIds.add(endPoint.getPoiId());
            }
        }
        if (wayPoints != null && wayPoints.size() > 0) {
            for (NaviPoi naviPoi : wayPoints) {
                // Null way points, way points without an id, and ids already cached are all
                // skipped.
                if (!(naviPoi == null || TextUtils.isEmpty(naviPoi.getPoiId()) || poiCache.get(toUpperId(naviPoi.getPoiId())) != null)) {
                    poiIds.add(naviPoi.getPoiId());
                }
            }
        }
        // Returns null when nothing needs searching, and also when the search succeeds, because
        // batchSearchPoi returns null on success. Null therefore means "no search error".
        if (poiIds.size() > 0) {
            return batchSearchPoi(poiIds);
        }
        return null;
    }

    /**
     * Posts two messages: 29 carrying only the integer error code, then 41 carrying the whole
     * result object. A null result throws inside the try and is reported instead of posted; a null
     * handler posts nothing.
     */
    public final void callbackErrorCode(final AMapCalcRouteResult result) {
        try {
            if (this.naviHandler != null) {
                this.naviHandler.obtainMessage(29, Integer.valueOf(result.getErrorCode())).sendToTarget();
                this.naviHandler.obtainMessage(41, result).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "callbackErrorCode");
        }
    }

    /**
     * Returns null on success and an error result on failure, so callers treat a null return as
     * "nothing went wrong".
     */
    public final AMapCalcRouteResult batchSearchPoi(List<String> poiIds) {
        PoiSearchRequest request = new PoiSearchRequest();
        request.setPoiIds(poiIds);
        PoiSearcher searcher = new PoiSearcher(this.context);
        AMapCalcRouteResult calcRouteResult = null;
        try {
            Map<String, PoiItem> result = searcher.search(request);
            if (result != null) {
                // Results are stored under upper-cased keys; entries whose key is empty are
                // dropped. A search that returns null adds nothing and still counts as success.
                for (Map.Entry<String, PoiItem> entry : result.entrySet()) {
                    String upperId = toUpperId(entry.getKey());
                    if (!TextUtils.isEmpty(upperId)) {
                        poiCache.put(upperId, entry.getValue());
                    }
                }
            }
        } catch (fi searchException) {
            // Maps the exception's b() code to a route error code, starting from 19. For example,
            // 1008 becomes 22, 1010 becomes 17, the six listed 18xx/11xx codes all become 2, and
            // any unlisted code stays 19.
            int errorCode = 19;
            switch (searchException.b()) {
                case 1002:
                    errorCode = 13;
                    break;

                case 1008:
                    errorCode = 22;
                    break;

                case 1009:
                    errorCode = 24;
                    break;

                case 1010:
                    errorCode = 17;
                    break;

                case 1802:
                case 1803:
                case 1804:
                case 1806:
                case 1102:
                case 1103:
                    errorCode = 2;
                    break;

                default:
                    break;
            }
            calcRouteResult = new AMapCalcRouteResult(errorCode);
            // The description is the text for the mapped code plus a bracketed tag marking the POI
            // search; the detail is the exception message.
            calcRouteResult.setErrorDescription(ErrorCodeText.getDescription(errorCode) + "[POI搜索]");
            calcRouteResult.setErrorDetail(searchException.getMessage());
            searchException.printStackTrace();
        } catch (Throwable e) {
            // Any other throwable gives code 19 with a fixed description and is also sent to
            // ErrorReporter.
            calcRouteResult = new AMapCalcRouteResult(19);
            calcRouteResult.setErrorDescription("未知错误[POI搜索]");
            calcRouteResult.setErrorDetail(e.getMessage());
            ErrorReporter.report(e, "A8C", "batchSearchPOI");
            e.printStackTrace();
        }
        return calcRouteResult;
    }

    /**
     * Synchronous travel-route calculation from coordinates. Validation failures post an error and
     * return false; exceptions return false with no callback.
     */
    public final boolean calculateTravelRouteInternal(NaviLatLng startPoint, NaviLatLng endPoint, int calcModel, boolean startRequired) {
        boolean routeCalculated = false;
        try {
            // While navigating, the requested type must match routeMode. For example, during a
            // drive route (routeMode 0), calcModel 3 converts to 1 and fails with error 29.
            if (-1 != naviStatus && convertRouteType(calcModel) != routeMode) {
                callbackErrorCode(new AMapCalcRouteResult(29));
                return false;
            } else if (startRequired && startPoint == null) {
                callbackErrorCode(new AMapCalcRouteResult(3));
                return false;
            } else if (endPoint == null) {
                callbackErrorCode(new AMapCalcRouteResult(6));
                return false;
            } else {
                // The start bearing comes from getBearing using the marker value, so it is looked
                // up for the point. With a null start, toCorePoiInfo returns null and the core
                // gets no start.
                CorePoiInfo startInfo = toCorePoiInfo(startPoint, getBearing(startPoint, 0.1111f));
                // The 0.1111f marker leaves startAngle unset on the end point.
                CorePoiInfo endInfo = toCorePoiInfo(endPoint, 0.1111f);
                if (this.coreManager != null) {
                    routeCalculated = this.coreManager.calculateTravelRoute(calcModel, startInfo, endInfo, TravelStrategy.SINGLE.getValue());
                }
                // routeMode changes only when the core accepts the calculation.
                if (routeCalculated) {
                    routeMode = convertRouteType(calcModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routeCalculated;
    }

    public final boolean calculateTravelRoute(NaviLatLng startPoint, NaviLatLng endPoint, int calcModel) {
        return calculateTravelRouteInternal(startPoint, endPoint, calcModel, true);
    }

    public final boolean calculateTravelRouteTo(NaviLatLng endPos, int calcModel) {
        return calculateTravelRouteInternal(null, endPos, calcModel, false);
    }

    /**
     * Same as the list form with no way points.
     */
    public final boolean calculateTravelRoute(NaviPoi startPoint, NaviPoi endPoint, int strategy, int calcModel) {
        return calculateTravelRoutePoiList(startPoint, null, endPoint, strategy, calcModel);
    }

    /**
     * Returns true as soon as the task is queued, or false at once on a type mismatch. The
     * calculation result and later errors arrive only through listener messages.
     */
    public final boolean calculateTravelRoutePoiList(final NaviPoi startPoint, final List<NaviPoi> wayPoints, final NaviPoi endPoint, final int strategy, final int calcModel) {
        if (-1 != naviStatus && convertRouteType(calcModel) != routeMode) {
            callbackErrorCode(new AMapCalcRouteResult(29));
            return false;
        }
        // Snapshot fields are written before queuing, so a task queued earlier sees a mismatch and
        // drops its work.
        startPoi = startPoint;
        endPoi = endPoint;
        wayPois = wayPoints;
        routeStrategy = strategy;
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public final void runTask() {
                try {
                    AMapCalcRouteResult searchResult = NaviEngine.this.searchMissingPois(startPoint, endPoint, wayPoints);
                    PoiItem endPoiItem = NaviEngine.this.getEndPoiItem(endPoint);
                    // A missing end reports the search error when there was one, otherwise error 6
                    // with an end-point description.
                    if (endPoiItem == null) {
                        if (searchResult == null) {
                            searchResult = new AMapCalcRouteResult(6);
                            searchResult.setErrorDescription("终点不在支持范围内");
                        }
                        NaviEngine.this.callbackErrorCode(searchResult);
                        return;
                    }
                    PoiItem startPoiItem = NaviEngine.this.getStartPoiItem(startPoint);
                    float bearing;
                    if (startPoiItem != null) {
                        // getStartPoiItem returns null for a null start, so startPoint is non-null
                        // here, and its own direction wins unless it holds the marker.
                        bearing = NaviEngine.this.getBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), startPoint.getDirection());
                    } else {
                        // A start that had a POI id but could not be resolved reports an error
                        // (the search error, or error 3). The calculation still continues with a
                        // null start. A start without an id is silently routed without a start.
                        if (startPoint != null && !TextUtils.isEmpty(startPoint.getPoiId())) {
                            if (searchResult == null) {
                                searchResult = new AMapCalcRouteResult(3);
                                searchResult.setErrorDescription("起点不在支持范围内");
                            }
                            NaviEngine.this.callbackErrorCode(searchResult);
                        }
                        bearing = 0.1111f;
                    }
                    // Stale-request check by reference: if another request replaced any snapshot
                    // field while the search ran, this task ends without calling the core.
                    if (NaviEngine.this.startPoi == startPoint && NaviEngine.this.endPoi == endPoint && NaviEngine.this.routeStrategy == strategy && NaviEngine.this.wayPois == wayPoints) {
                        CorePoiInfo startInfo = toCorePoiInfo(startPoiItem, bearing);
                        CorePoiInfo endInfo = toCorePoiInfo(endPoiItem, 0.1111f);
                        List<PoiItem> wayPoiItems = NaviEngine.this.getWayPoiItems(wayPoints);
                        List<CorePoiInfo> wayInfos = null;
                        // At most 16 way points reach the core; getWayPoiItems has already capped
                        // the list at 16.
                        int size = wayPoiItems == null ? 0 : wayPoiItems.size();
                        if (size > 0) {
                            wayInfos = new ArrayList<CorePoiInfo>();
                            for (int i = 0; i < size && i < 16; i++) {
                                wayInfos.add(toCorePoiInfo(wayPoiItems.get(i), 0.1111f));
                            }
                        }
                        if (NaviEngine.this.coreManager.calculateTravelRoute(calcModel, startInfo, wayInfos, endInfo, strategy)) {
                            // routeMode changes only when the core accepts the route.
                            NaviEngine.this.routeMode = convertRouteType(calcModel);
                        }
                    }
                } catch (Throwable e) {
                    // Any throwable, including from the core, posts error 19 with an
                    // engine-failure description.
                    e.printStackTrace();
                    ErrorReporter.report(e, "A8C", "calculateTravelRoute POI");
                    AMapCalcRouteResult failure = new AMapCalcRouteResult(19);
                    failure.setErrorDescription("引擎返回失败");
                    NaviEngine.this.callbackErrorCode(failure);
                }
            }
        });
        return true;
    }

    /**
     * Stores strategy as the route index before building inputs; reCalculateRoute later compares
     * against that index. The end and every way point get the marker, so only the start carries an
     * angle. Returns false when the core is missing or anything throws.
     */
    public final boolean calculateDriveRouteInternal(PoiItem startPoiItem, PoiItem endPoiItem, List<PoiItem> wayPoiItems, int strategy, float direction) {
        boolean calculated = false;
        try {
            RouteStateHolder.setRouteIndex(strategy);
            CorePoiInfo startInfo = toCorePoiInfo(startPoiItem, direction);
            CorePoiInfo endInfo = toCorePoiInfo(endPoiItem, 0.1111f);
            List<CorePoiInfo> wayInfos = new ArrayList<CorePoiInfo>();
            // The way points are not capped here; callers pass lists already limited by
            // getWayPoiItems.
            if (wayPoiItems != null) {
                for (PoiItem wayPoiItem : wayPoiItems) {
                    wayInfos.add(toCorePoiInfo(wayPoiItem, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                calculated = this.coreManager.calculateDriveRoute(startInfo, endInfo, wayInfos, strategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "calculateDriveRoute internal");
        }
        return calculated;
    }

    /**
     * Like calculateDriveRouteInternal, but hands caller-supplied route bytes to the core. Here
     * the end point also receives direction, not the marker.
     */
    public final boolean pushDriveRoute(PoiItem startPoiItem, PoiItem endPoiItem, List<PoiItem> wayPoiItems, int strategy, float direction, byte[] routeBytes) {
        boolean pushed = false;
        try {
            RouteStateHolder.setRouteIndex(strategy);
            CorePoiInfo startInfo = toCorePoiInfo(startPoiItem, direction);
            CorePoiInfo endInfo = toCorePoiInfo(endPoiItem, direction);
            List<CorePoiInfo> wayInfos = new ArrayList<CorePoiInfo>();
            if (wayPoiItems != null) {
                for (PoiItem wayPoiItem : wayPoiItems) {
                    wayInfos.add(toCorePoiInfo(wayPoiItem, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                pushed = this.coreManager.pushDriveRoute(routeBytes, startInfo, endInfo, wayInfos, strategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "cdrp");
        }
        return pushed;
    }

    /**
     * As pushDriveRoute, with separate route and guide byte arrays passed together to the core.
     */
    public final boolean pushRouteGuide(PoiItem startPoiItem, PoiItem endPoiItem, List<PoiItem> wayPoiItems, int strategy, float direction, byte[] routeBytes, byte[] guideBytes) {
        boolean pushed = false;
        try {
            RouteStateHolder.setRouteIndex(strategy);
            CorePoiInfo startInfo = toCorePoiInfo(startPoiItem, direction);
            CorePoiInfo endInfo = toCorePoiInfo(endPoiItem, direction);
            List<CorePoiInfo> wayInfos = new ArrayList<CorePoiInfo>();
            if (wayPoiItems != null) {
                for (PoiItem wayPoiItem : wayPoiItems) {
                    wayInfos.add(toCorePoiInfo(wayPoiItem, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                pushed = this.coreManager.pushRouteGuide(routeBytes, guideBytes, startInfo, endInfo, wayInfos, strategy);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "cdrp");
        }
        return pushed;
    }

    /**
     * Drive-route pipeline shared by several entry points. It resolves POI ids in the background,
     * then either calculates (data null) or pushes the given route bytes. startOptional decides
     * whether an unresolved start aborts.
     */
    public final void searchPoiIdInfoAndCalculateDriveRoute(final NaviPoi startPoint, final NaviPoi endPoint, final List<NaviPoi> wayPoints, final int strategy, final byte[] data, final boolean startOptional) {
        // Only drive routes (routeMode 0) may be requested while navigation is running; anything
        // else fails with error 29.
        if (-1 != naviStatus && routeMode != 0) {
            callbackErrorCode(new AMapCalcRouteResult(29));
            return;
        }
        startPoi = startPoint;
        endPoi = endPoint;
        wayPois = wayPoints;
        routeStrategy = strategy;
        // routeData joins the snapshot, so a newer request with different bytes makes this task
        // drop its work.
        routeData = data;
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public final void runTask() {
                try {
                    AMapCalcRouteResult searchResult = NaviEngine.this.searchMissingPois(startPoint, endPoint, wayPoints);
                    PoiItem endPoiItem = NaviEngine.this.getEndPoiItem(endPoint);
                    if (endPoiItem == null) {
                        if (searchResult == null) {
                            searchResult = new AMapCalcRouteResult(6);
                            searchResult.setErrorDescription("终点错误");
                        }
                        NaviEngine.this.callbackErrorCode(searchResult);
                        return;
                    }
                    PoiItem startPoiItem = NaviEngine.this.getStartPoiItem(startPoint);
                    float bearing;
                    if (startPoiItem != null) {
                        bearing = NaviEngine.this.getBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), startPoint.getDirection());
                    } else {
                        // When the start is required and unresolved, the search error (or error 3)
                        // is posted and the task stops. When it is optional, the route is built
                        // with no start and no angle.
                        if (!startOptional) {
                            if (searchResult == null) {
                                searchResult = new AMapCalcRouteResult(3);
                                searchResult.setErrorDescription("起点错误");
                            }
                            NaviEngine.this.callbackErrorCode(searchResult);
                            return;
                        }
                        bearing = 0.1111f;
                    }
                    List<PoiItem> wayPoiItems = NaviEngine.this.getWayPoiItems(wayPoints);
                    // All snapshot fields must still match by reference.
                    if (NaviEngine.this.startPoi == startPoint && NaviEngine.this.wayPois == wayPoints && NaviEngine.this.endPoi == endPoint && NaviEngine.this.routeStrategy == strategy) {
                        byte[] currentData = NaviEngine.this.routeData;
                        // routeData must also still be the same array. A null data argument runs a
                        // fresh calculation, a non-null one pushes it; routeMode becomes 0 only if
                        // that call returns true.
                        if (currentData == data && (data == null
                                ? NaviEngine.this.calculateDriveRouteInternal(startPoiItem, endPoiItem, wayPoiItems, strategy, bearing)
                                : NaviEngine.this.pushDriveRoute(startPoiItem, endPoiItem, wayPoiItems, strategy, bearing, data))) {
                            NaviEngine.this.routeMode = 0;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
                    AMapCalcRouteResult failure = new AMapCalcRouteResult(19);
                    failure.setErrorDescription("引擎返回失败");
                    NaviEngine.this.callbackErrorCode(failure);
                }
            }
        });
    }

    /**
     * Always returns true; outcomes come through listeners. The start is optional when it is null
     * or has neither coordinate nor POI id. For example, a NaviPoi with only a name is routed as
     * if no start were given.
     */
    public final boolean calculateDriveRoute(NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPoints, int strategy) {
        try {
            searchPoiIdInfoAndCalculateDriveRoute(startPoint, endPoint, wayPoints, strategy, null,
                    startPoint == null || startPoint.getCoordinate() == null && TextUtils.isEmpty(startPoint.getPoiId()));
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "calculateDriveRoute by NaviPoi");
        }
        return true;
    }

    /**
     * The start is required (startOptional false), and the non-null data makes the task push the
     * route bytes rather than calculate.
     */
    public final boolean pushDriveRouteWithData(byte[] data, NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPoints, int strategy) {
        try {
            searchPoiIdInfoAndCalculateDriveRoute(startPoint, endPoint, wayPoints, strategy, data, false);
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "pushDriveRouteWithData");
        }
        return true;
    }

    /**
     * Delegates to calculateDriveRouteWithJson, which always requires a resolvable start; always
     * returns true.
     */
    public final boolean pushDriveRouteWithJson(JSONObject json, NaviPoi startPoint, NaviPoi endPoint, List<NaviPoi> wayPoints, int strategy) {
        try {
            calculateDriveRouteWithJson(startPoint, endPoint, wayPoints, strategy, json);
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "pushDriveRouteWithData");
        }
        return true;
    }

    /**
     * Each id is wrapped in a NaviPoi with no name or coordinate, so points resolve only through
     * the POI cache and batch search. An empty start id leaves the start unresolved and posts
     * error 3.
     */
    public final boolean calculateDriveRouteByPoiId(String startPoiId, String endPoiId, List<String> wayPoiIds, int strategy) {
        try {
            NaviPoi startPoint = new NaviPoi(null, null, startPoiId);
            NaviPoi endPoint = new NaviPoi(null, null, endPoiId);
            List<NaviPoi> wayPoints = new ArrayList<NaviPoi>();
            if (wayPoiIds != null && wayPoiIds.size() > 0) {
                for (String poiId : wayPoiIds) {
                    wayPoints.add(new NaviPoi(null, null, poiId));
                }
            }
            searchPoiIdInfoAndCalculateDriveRoute(startPoint, endPoint, wayPoints, strategy, null, false);
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "calculateDriveRoute by poiId");
        }
        return true;
    }

    /**
     * Same as calculateDriveRouteByPoiId with no start and startOptional true, so the route is
     * calculated from no start point.
     */
    public final boolean calculateDriveRouteByPoiIdNoStart(String endPoiId, List<String> wayPoiIds, int strategy) {
        try {
            NaviPoi endPoint = new NaviPoi(null, null, endPoiId);
            List<NaviPoi> wayPoints = new ArrayList<NaviPoi>();
            if (wayPoiIds != null && wayPoiIds.size() > 0) {
                for (String poiId : wayPoiIds) {
                    wayPoints.add(new NaviPoi(null, null, poiId));
                }
            }
            searchPoiIdInfoAndCalculateDriveRoute(null, endPoint, wayPoints, strategy, null, true);
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "calculateDriveRoute by poiId without start point");
        }
        return true;
    }

    /**
     * Returns the chosen path's traffic list, or null when no path is chosen or a lookup fails.
     */
    public final List<AMapTrafficStatus> getTrafficStatuses() {
        try {
            if (getCurrentChosenNaviPath() != null) {
                return getCurrentChosenNaviPath().getTrafficStatuses();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "getTrafficStatuses");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the chosen path's AMapNaviPath, or null when none is chosen; a null data manager is
     * caught and reported.
     */
    public final AMapNaviPath getCurrentChosenNaviPath() {
        try {
            if (this.naviDataManager.getChosenPath() != null) {
                return this.naviDataManager.getChosenPath().amapNaviPath;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getCurrentChosenNaviPath");
        }
        return null;
    }

    /**
     * Copies the calculated paths into a new map with the same keys. On failure it returns
     * whatever was copied so far, and never null.
     */
    public final HashMap<Integer, AMapNaviPath> getMultipleNaviPathsCalculated() {
        HashMap<Integer, AMapNaviPath> paths = new HashMap<Integer, AMapNaviPath>(3);
        try {
            for (Map.Entry<Integer, NaviPath> entry : this.naviDataManager.getCalculatedPaths().entrySet()) {
                paths.put(entry.getKey(), entry.getValue().amapNaviPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getMultipleNaviPathsCalculated");
        }
        return paths;
    }

    public final List<AMapNaviGuide> getNaviGuideList() {
        try {
            if (this.naviDataManager != null) {
                return this.naviDataManager.getGuideList();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getNaviGuideList");
        }
        return null;
    }

    /**
     * Accepts route ids 12 to 14 only, mapped to core indices 0 to 2. For example, 13 selects
     * index 1, and 11 or 15 returns false at once.
     */
    public final boolean selectRoute(int routeId) {
        int routeIndex = routeId - 12;
        if (routeIndex < 0 || routeIndex > 2) {
            return false;
        }
        try {
            if (this.coreManager != null) {
                return this.coreManager.selectedRouteBeforeNavi(routeIndex);
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "selectRoute");
            return false;
        }
    }

    /**
     * Throttled: refreshes only when at least 10 s have passed since lastTrafficTime. While that
     * is still 0, every call passes.
     */
    public final void updateTrafficStatus() {
        try {
            if (System.currentTimeMillis() - lastTrafficTime >= 10000) {
                if (this.naviDataManager != null) {
                    this.naviDataManager.updateTraffic();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "updateTrafficStatus");
        }
    }

    public final void setLastTrafficTime(long time) {
        lastTrafficTime = time;
    }

    public final int getRouteMode() {
        return routeMode;
    }

    /**
     * For drive routes, the reroute type depends on whether the strategy matches the stored route
     * index. For example, stored 10 with strategy 10 sends type 12; strategy 4 stores 4 and sends
     * type 3. Other route modes call the travel recalculation and ignore strategy. A false result
     * posts error 19.
     */
    public final boolean reCalculateRoute(int strategy) {
        boolean recalculated = false;
        try {
            if (this.coreManager == null) {
                return false;
            }
            if (routeMode == 0) {
                int rerouteType = 3;
                if (RouteStateHolder.getRouteIndex() == strategy) {
                    rerouteType = 12;
                } else {
                    RouteStateHolder.setRouteIndex(strategy);
                }
                recalculated = this.coreManager.reCalculateDriveRoute(RouteStateHolder.getRouteIndex(), rerouteType);
            } else {
                recalculated = this.coreManager.reCalculateTravelRoute();
            }
            if (!recalculated) {
                callbackErrorCode(new AMapCalcRouteResult(19));
            }
            return recalculated;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "AMapNavi", "reCalculateRoute");
            return recalculated;
        }
    }

    /**
     * Returns null when the core is missing.
     */
    public final Route getRoute(int index) {
        if (this.coreManager != null) {
            return this.coreManager.getRoute(index);
        }
        return null;
    }

    public final TravelRoute getTravelRoute(int index) {
        if (this.coreManager != null) {
            return this.coreManager.getTravelRoute(index);
        }
        return null;
    }

    public final boolean startNavi(int naviType) {
        boolean started = false;
        try {
            if (this.naviDataManager != null) {
                // Prepares the data manager before the core starts, so it is ready for the first
                // navigation callbacks.
                this.naviDataManager.prepareNavi();
            }
            if (this.coreManager != null) {
                // The engine counts navigation types from 0, this API from 1; for example naviType = 1
                // reaches the engine as 0.
                started = this.coreManager.startNavi(naviType - 1);
            }
            // naviStatus and status message 26 change only when the core reports the start
            // succeeded.
            if (started) {
                naviStatus = naviType;
                if (this.naviHandler != null) {
                    this.naviHandler.obtainMessage(26, Integer.valueOf(naviType)).sendToTarget();
                }
            }
            return started;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "startNavi");
            return started;
        }
    }

    /**
     * Starts navigation on a precomputed path group. routeMode is set from the main path's route
     * type before starting, and stays set even when the start fails.
     */
    public final boolean startNaviWithPath(int naviType, AMapNaviPathGroup pathGroup) {
        boolean started = false;
        try {
            int routeType = pathGroup.getMainPath().getRouteType();
            // Route type mapping: 1 to 0, 2 to 2, 3 to 1, 4 to 3; any other value leaves routeMode
            // unchanged.
            if (1 == routeType) {
                routeMode = 0;
            } else if (2 == routeType) {
                routeMode = 2;
            } else if (3 == routeType) {
                routeMode = 1;
            } else if (4 == routeType) {
                routeMode = 3;
            }
            if (this.naviDataManager != null) {
                this.naviDataManager.prepareNavi();
            }
            if (this.coreManager != null) {
                started = this.coreManager.startNaviWithPath(naviType - 1, pathGroup.getNativePtr());
            }
            if (started) {
                // On success, the group becomes the chosen path that getCurrentChosenNaviPath
                // later reads.
                this.naviDataManager.setChosenPath(pathGroup);
                naviStatus = naviType;
                if (this.naviHandler != null) {
                    this.naviHandler.obtainMessage(26, Integer.valueOf(naviType)).sendToTarget();
                }
            }
            return started;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "startNaviWithPath");
            return started;
        }
    }

    public final void pauseNavi() {
        if (this.coreManager != null) {
            this.coreManager.pauseNavi();
        }
    }

    public final void resumeNavi() {
        if (this.coreManager != null) {
            this.coreManager.resumeNavi();
        }
    }

    /**
     * Status resets to -1 and message 38 is posted only when the core confirms the stop; otherwise
     * the status is left as it was.
     */
    public final boolean stopNavi() {
        boolean stopped = false;
        try {
            if (this.coreManager != null) {
                stopped = this.coreManager.stopNavi();
            }
            if (stopped) {
                naviStatus = -1;
                if (this.naviHandler != null) {
                    this.naviHandler.obtainMessage(38).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "A8C", "stopNavi");
        }
        return stopped;
    }

    /**
     * Changes only the Java-side status; the core is not told.
     */
    public final void resetNaviStatus() {
        naviStatus = -1;
    }

    /**
     * Counterpart of startCruiseMode: clears cruise detection and resets the status
     * unconditionally, without calling stopNavi on the core.
     */
    public final void stopNaviAndReset() {
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(0);
        }
        if (this.naviHandler != null) {
            this.naviHandler.obtainMessage(38).sendToTarget();
        }
        naviStatus = -1;
    }

    public final boolean playNaviManual() {
        if (this.coreManager != null) {
            return this.coreManager.playNaviManual();
        }
        return false;
    }

    /**
     * Works only for drive routes (routeMode 0); other modes return false without reaching the
     * core.
     */
    public final boolean playTrManual(int type) {
        if (routeMode != 0) {
            return false;
        }
        if (this.coreManager != null) {
            return this.coreManager.playTRManual(type);
        }
        return false;
    }

    public final void clearRouteGuide() {
        if (this.naviDataManager != null) {
            this.naviDataManager.clearGuide();
        }
    }

    /** Resolves way points from the POI cache or their coordinates, at most 16. */
    public final List<PoiItem> getWayPoiItems(List<NaviPoi> wayPoints) {
        List<PoiItem> wayPoiItems = new ArrayList<PoiItem>();
        if (wayPoints != null) {
            try {
                if (!wayPoints.isEmpty()) {
                    for (NaviPoi naviPoi : wayPoints) {
                        if (naviPoi != null) {
                            PoiItem poiItem = null;
                            // The cache, keyed by upper-cased id, takes priority. On a miss, a
                            // coordinate builds an item that keeps the original POI id.
                            if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                                poiItem = poiCache.get(toUpperId(naviPoi.getPoiId()));
                            }
                            if (poiItem == null && naviPoi.getCoordinate() != null) {
                                poiItem = new PoiItem(naviPoi.getPoiId(), new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude), naviPoi.getName(), naviPoi.getName());
                            }
                            // Points with neither a cached POI nor a coordinate are dropped, so
                            // the result can be shorter than the input and its indices may not
                            // line up with it.
                            if (poiItem != null) {
                                wayPoiItems.add(poiItem);
                            }
                        }
                    }
                    // The result is limited to the first 16 resolved items as a subList view; for
                    // example, 20 resolvable points give 16. The result is never null, even on
                    // error.
                    if (wayPoiItems.size() > 16) {
                        wayPoiItems = wayPoiItems.subList(0, 16);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "A8C", "getWayPoiItem");
            }
        }
        return wayPoiItems;
    }

    /**
     * Returns the cached POI for the point's id. Otherwise it builds one from the coordinate with
     * a null id, or returns null when there is no coordinate. Exceptions are reported and give
     * null.
     */
    public final PoiItem getStartPoiItem(NaviPoi naviPoi) {
        if (naviPoi == null) {
            return null;
        }
        try {
            PoiItem poiItem = !TextUtils.isEmpty(naviPoi.getPoiId()) ? poiCache.get(toUpperId(naviPoi.getPoiId())) : null;
            if (poiItem != null || naviPoi.getCoordinate() == null) {
                return poiItem;
            }
            return new PoiItem(null, new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude), naviPoi.getName(), naviPoi.getName());
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getStartPoiItem");
            return null;
        }
    }

    /**
     * Same resolution rules as getStartPoiItem, applied to the end point.
     */
    public final PoiItem getEndPoiItem(NaviPoi naviPoi) {
        if (naviPoi == null) {
            return null;
        }
        try {
            PoiItem poiItem = !TextUtils.isEmpty(naviPoi.getPoiId()) ? poiCache.get(toUpperId(naviPoi.getPoiId())) : null;
            if (poiItem != null || naviPoi.getCoordinate() == null) {
                return poiItem;
            }
            return new PoiItem(null, new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude), naviPoi.getName(), naviPoi.getName());
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getEndPoiItem");
            return null;
        }
    }

    /**
     * Returns the given bearing, or when it is the 0.1111 marker, one looked up for the point
     * (or the current position), falling back to the last location's bearing within 100 m.
     */
    public final float getBearing(NaviLatLng point, float bearing) {
        // Any bearing other than the 0.1111f marker is returned unchanged.
        if (bearing != 0.1111f) {
            return bearing;
        }
        try {
            AMapNaviLocation lastLocation = this.naviDataManager.getLastLocation();
            // An invalid or missing point makes the lookup use the current position from
            // RouteStateHolder instead.
            if (!NaviGeoUtil.isValid(point)) {
                NaviLatLng currentLatLng = RouteStateHolder.getCurrentLatLng(this.context);
                // uiListener must be set; if it is null the exception is caught and bearing is still the
                // marker, so the caller gets no bearing.
                bearing = this.uiListener.getBearing(currentLatLng.getLatitude(), currentLatLng.getLongitude());
                if (bearing == 0.1111f && lastLocation != null && NaviGeoUtil.distanceBetween(lastLocation.getCoord(), currentLatLng) < 100.0f) {
                    bearing = lastLocation.getBearing();
                }
            } else {
                bearing = this.uiListener.getBearing(point.getLatitude(), point.getLongitude());
                // The last fix's bearing replaces the marker only when it lies under 100 m from
                // the point. For example, 40 m away uses it, while 150 m leaves the marker in
                // place.
                if (bearing == 0.1111f && lastLocation != null && NaviGeoUtil.distanceBetween(lastLocation.getCoord(), point) < 100.0f) {
                    bearing = lastLocation.getBearing();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bearing;
    }

    /**
     * Drive route with no start point, going to the last entry of endPoints. Validation failures
     * post an error and return false.
     */
    public final boolean calculateDriveRouteMultiPoints(List<NaviLatLng> endPoints, List<NaviLatLng> wayPoints, int strategy) {
        boolean calculated = false;
        try {
            // While navigating, only drive routes (routeMode 0) may be requested; otherwise error
            // 29.
            if (-1 != naviStatus && routeMode != 0) {
                callbackErrorCode(new AMapCalcRouteResult(29));
                return false;
            } else if (endPoints == null || endPoints.isEmpty()) {
                callbackErrorCode(new AMapCalcRouteResult(6));
                return false;
            } else {
                RouteStateHolder.setRouteIndex(strategy);
                // The last element of endPoints is the end point; earlier elements are ignored. No
                // start is passed, so the engine gets a null start.
                CorePoiInfo endInfo = toCorePoiInfo(endPoints.subList(endPoints.size() - 1, endPoints.size()).get(0), 0.1111f);
                List<CorePoiInfo> wayInfos = new ArrayList<CorePoiInfo>();
                if (wayPoints != null) {
                    // Way points beyond the first 16 are dropped; for example, 20 become 16.
                    if (wayPoints.size() > 16) {
                        wayPoints = wayPoints.subList(0, 16);
                    }
                    for (NaviLatLng wayPoint : wayPoints) {
                        wayInfos.add(toCorePoiInfo(wayPoint, 0.1111f));
                    }
                }
                if (this.coreManager != null) {
                    calculated = this.coreManager.calculateDriveRoute(null, endInfo, wayInfos, strategy);
                }
                // routeMode becomes 0 only when the core accepts the route.
                if (calculated) {
                    routeMode = 0;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "calculateDriveRoute with multi start and end points");
        }
        return calculated;
    }

    public final boolean calculateDriveRouteMultiStart(List<NaviLatLng> startPoints, List<NaviLatLng> endPoints, List<NaviLatLng> wayPoints, int strategy) {
        boolean calculated = false;
        try {
            if (-1 != naviStatus && routeMode != 0) {
                callbackErrorCode(new AMapCalcRouteResult(29));
                return false;
            }
            if (startPoints == null || startPoints.isEmpty()) {
                callbackErrorCode(new AMapCalcRouteResult(3));
                return false;
            }
            if (endPoints == null || endPoints.isEmpty()) {
                callbackErrorCode(new AMapCalcRouteResult(6));
                return false;
            }
            RouteStateHolder.setRouteIndex(strategy);
            float startDirection;
            // With at least two distinct start points, the start direction is the bearing from the
            // first to the second. With one point or two equal points, it stays the marker so
            // getBearing looks one up.
            if (startPoints.size() > 1) {
                LatLng firstStart = new LatLng(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude());
                LatLng secondStart = new LatLng(startPoints.get(1).getLatitude(), startPoints.get(1).getLongitude());
                if (!firstStart.equals(secondStart)) {
                    startDirection = NaviGeoUtil.calculateBearing(firstStart, secondStart);
                } else {
                    startDirection = 0.1111f;
                }
            } else {
                startDirection = 0.1111f;
            }
            // The bearing is looked up at the first start point, but the start info sent to the
            // core uses the last start point.
            float bearing = getBearing(startPoints.get(0), startDirection);
            CorePoiInfo startInfo = toCorePoiInfo(startPoints.get(startPoints.size() - 1), bearing);
            // Only the last end point is used; earlier entries are ignored.
            CorePoiInfo endInfo = toCorePoiInfo(endPoints.get(endPoints.size() - 1), 0.1111f);
            List<CorePoiInfo> wayInfos = new ArrayList<CorePoiInfo>();
            if (wayPoints != null) {
                // At most 16 way points, taken from the front of the list.
                for (NaviLatLng wayPoint : wayPoints.size() > 16 ? wayPoints.subList(0, 16) : wayPoints) {
                    wayInfos.add(toCorePoiInfo(wayPoint, 0.1111f));
                }
            }
            if (this.coreManager != null) {
                calculated = this.coreManager.calculateDriveRoute(startInfo, endInfo, wayInfos, strategy);
            } else {
                calculated = false;
            }
            if (calculated) {
                routeMode = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "calculateDriveRoute with multi start and end points");
        }
        return calculated;
    }

    public final void addNetworkHandler(AMapNaviNetWorkProxy aMapNaviNetWorkProxy) {
        // A null argument is ignored, so an existing proxy stays in place.
        if (aMapNaviNetWorkProxy != null) {
            this.networkProxy = aMapNaviNetWorkProxy;
        }
    }

    /**
     * Passes a network response straight to the core unchanged; nothing happens when the core is
     * missing.
     */
    public final void networkCallback(int i, int i2, byte[] bArr, String str, byte[] bArr2) {
        if (this.coreManager != null) {
            this.coreManager.networkCallback(i, i2, bArr, str, bArr2);
        }
    }

    public final AMapNaviNetWorkProxy getNetworkProxy() {
        return this.networkProxy;
    }

    /**
     * Clamps to 9..120 before storing and forwarding. For example, 5 becomes 9, 200 becomes 120
     * and 60 stays 60. The clamped value is stored even when the core is missing.
     */
    public final void setEmulatorNaviSpeed(int speed) {
        int clampedSpeed;
        if (speed < 9) {
            clampedSpeed = 9;
        } else {
            clampedSpeed = 120 < speed ? 120 : speed;
        }
        emulatorSpeed = clampedSpeed;
        if (this.coreManager != null) {
            this.coreManager.setEmulatorNaviSpeed(clampedSpeed);
        }
    }

    /**
     * Maps calcModel 1, 3, 2, 4 to route modes 0, 1, 2, 3; anything else gives -1.
     * calculateTravelRouteInternal therefore rejects an unknown calcModel while navigating.
     */
    public static int convertRouteType(int calcModel) {
        if (1 == calcModel) {
            return 0;
        }
        if (3 == calcModel) {
            return 1;
        }
        if (2 == calcModel) {
            return 2;
        }
        if (4 == calcModel) {
            return 3;
        }
        return -1;
    }

    @Override
    public final void setLight(float lux, int accuracy, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setLight(lux, accuracy, timestamp);
        }
    }

    /**
     * Converts an AMapLocation into a LocationInfo for the core. A first argument of 2 marks the
     * fix as encrypted. Nothing happens when the core is missing, and exceptions are reported.
     */
    public final void setGpsInfo(int i, AMapLocation aMapLocation) {
        int subSourceType = -999;
        try {
            String detailHead = "unknown";
            if (this.coreManager != null) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.lat = aMapLocation.getLatitude();
                locationInfo.lon = aMapLocation.getLongitude();
                locationInfo.accuracy = aMapLocation.getAccuracy();
                locationInfo.alt = (float) aMapLocation.getAltitude();
                String locationDetail = aMapLocation.getLocationDetail();
                int sourceType = 0;
                if (locationDetail != null) {
                    // The detail head is the text before the first '#'; for example, "-5#abc"
                    // gives "-5".
                    String[] split = locationDetail.split("#");
                    if (split != null && split.length > 0) {
                        detailHead = split[0];
                    }
                }
                locationInfo.isEncrypted = i == 2;
                int locationType = aMapLocation.getLocationType();
                float course = -1.0f;
                float speed;
                // GPS fixes keep their speed and bearing, with source 0 and sub-source 0.
                if (locationType == AMapLocation.LOCATION_TYPE_GPS) {
                    speed = aMapLocation.getSpeed();
                    course = aMapLocation.getBearing();
                    subSourceType = 0;
                } else {
                    // Non-GPS fixes get source 1, speed -1 and course -1. The sub-source is -5
                    // when the detail head is "-5", otherwise 2 for Wi-Fi, 3 for cell, and -999
                    // for any other type. The "-5" check comes before the Wi-Fi check.
                    if ("-5".equals(detailHead.trim())) {
                        subSourceType = -5;
                        speed = -1.0f;
                    } else if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI) {
                        speed = -1.0f;
                        subSourceType = 2;
                    } else {
                        if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_CELL) {
                            subSourceType = 3;
                        }
                        speed = -1.0f;
                    }
                    sourceType = 1;
                }
                locationInfo.course = course;
                locationInfo.speed = speed;
                locationInfo.sourType = sourceType;
                locationInfo.subSourType = subSourceType;
                this.coreManager.setGpsInfo(locationInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "sgi");
        }
    }

    public final void setNmeaInfo(long timestamp, String nmea) {
        if (this.coreManager != null) {
            this.coreManager.setLocNmeaInfo(timestamp, nmea);
        }
    }

    public final void setEscortInfo(long j) {
        if (this.coreManager != null) {
            this.coreManager.setEscortInfo(j);
        }
    }

    /**
     * Forwards the reading with a fixed leading argument of 4, the same value the other sensor
     * forwards pass.
     */
    @Override
    public final void setOrientation(int accuracy, float azimuth, float pitch, float roll, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setOrientation(4, accuracy, azimuth, pitch, roll, timestamp);
        }
    }

    @Override
    public final void setCompass(double heading, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setCompass(heading, timestamp);
        }
    }

    @Override
    public final void setMagnetic(float x, float y, float z, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setMagnetic(4, 40, x, y, z, timestamp);
        }
    }

    @Override
    public final void setAcce3D(float x, float y, float z, float gravityX, float gravityY, float gravityZ, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setAcce3D(4, x, y, z, gravityX, gravityY, gravityZ, 40, timestamp);
        }
    }

    @Override
    public final void setGyro(float x, float y, float z, float driftX, float driftY, float driftZ, float temperature, long timestamp) {
        if (this.coreManager != null) {
            this.coreManager.setGyro(4, x, y, z, driftX, driftY, driftZ, temperature, 40, timestamp);
        }
    }

    public final String getRouteVersion() {
        if (this.coreManager != null) {
            return this.coreManager.getRouteVersion();
        }
        return null;
    }

    public final String getRouteSdkVersion() {
        if (this.coreManager != null) {
            return this.coreManager.getRouteSdkVersion();
        }
        return null;
    }

    public final String getPushDataVersion() {
        if (this.coreManager != null) {
            return this.coreManager.getPushDataNaviVersion();
        }
        return null;
    }

    public final void switchParallelRoad(int i) {
        if (this.coreManager != null) {
            this.coreManager.switchParallelRoad(i);
        }
    }

    public final void setTruckMultiPathsMode(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setTruckMultiPathsNaviMode(enabled);
        }
    }

    public final void setMultiPathsNaviMode(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setMultiPathsNaviMode(enabled);
        }
    }

    /**
     * A null car info is ignored. Otherwise it is stored even without a core, and its restriction
     * flag is also sent as the ETA restriction setting.
     */
    public final void setVehicleInfo(AMapCarInfo aMapCarInfo) {
        if (aMapCarInfo == null) {
            return;
        }
        carInfo = aMapCarInfo;
        if (this.coreManager != null) {
            this.coreManager.setVehicleInfo(aMapCarInfo);
            this.coreManager.setETARestriction(aMapCarInfo.isRestriction());
        }
    }

    public final void setExtraInfoDataForTbt(String data) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setExtraInfoDataForTBT(data);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "setExtraInfoDataForTBT");
            }
        }
    }

    /**
     * Empty tag or key is skipped silently; a null value is sent as an empty string.
     */
    public final void insertXmlElement(int type, String tag, String key, String value) {
        if (this.coreManager != null && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(key)) {
            try {
                if (value == null) {
                    value = "";
                }
                this.coreManager.insertXMLElement(type, tag, key, value);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "insertXMLElement");
            }
        }
    }

    /**
     * Each entry goes through insertXmlElement, so the per-entry checks apply and entries with an
     * empty key are dropped.
     */
    public final void insertXmlElements(int type, String tag, Map<String, String> elements) {
        if (this.coreManager != null && elements != null && elements.size() > 0) {
            for (Map.Entry<String, String> entry : elements.entrySet()) {
                if (entry != null) {
                    insertXmlElement(type, tag, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Unlike insertXmlElement, an empty value makes this call do nothing.
     */
    public final void configXmlElementAttrib(int type, String tag, String key, String value) {
        if (this.coreManager != null && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            try {
                this.coreManager.configXMLElementAttrib(type, tag, key, value);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "configXMLElementAttrib");
            }
        }
    }

    /**
     * Each entry goes through configXmlElementAttrib, so entries with an empty key or value are
     * skipped.
     */
    public final void configXmlElements(int type, String tag, Map<String, String> attributes) {
        if (this.coreManager != null && attributes != null && attributes.size() > 0) {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                if (entry != null) {
                    configXmlElementAttrib(type, tag, entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Returns false when the core is missing or the core call throws.
     */
    public final boolean deleteCustomXmlElement(int type, String tag, String key) {
        if (this.coreManager != null) {
            try {
                return this.coreManager.delateCustomXMLElement(type, tag, key);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "delateCustomXMLElement");
                return false;
            }
        }
        return false;
    }

    public final boolean deleteCustomXmlElementAttrib(int type, String tag, String key) {
        if (this.coreManager != null) {
            try {
                return this.coreManager.delateCustomXMLElementAttrib(type, tag, key);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "delateCustomXMLElementAttrib");
                return false;
            }
        }
        return false;
    }

    /**
     * The field changes only when a core exists. The write is synchronized on this engine, but
     * isShareBizScene reads it without the lock.
     */
    public final void setShareBizScene(boolean enabled) {
        if (this.coreManager != null) {
            try {
                synchronized (this) {
                    this.shareBizScene = enabled;
                }
                this.coreManager.setShareBizScene(enabled);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "setShareBizScene");
            }
        }
    }

    public final boolean isShareBizScene() {
        return this.shareBizScene;
    }

    public final void setSctxPassengerAdiu(String adiu) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setSCTXPassangerAdiu(adiu);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "setSCTXPassangerAdiu");
            }
        }
    }

    public final void enableTrafficSignal(String str) {
        // Enables the core feature only when the argument equals the decoded trafficSignalKey; any
        // other string does nothing.
        if (str.equals(StringDecoder.decode(this.trafficSignalKey))) {
            this.coreManager.setTrafficSignalEnable(true);
        }
    }

    public final void enableInnerOptRecord(String str) {
        // On a match, sets the process-wide static flag as well as the core setting.
        if (str.equals(StringDecoder.decode(this.innerOptRecordKey))) {
            sOptRecordEnabled = true;
            this.coreManager.setInnerOptRecordEnable(true);
        }
    }

    public static boolean isInnerOptRecordEnabled() {
        return sOptRecordEnabled;
    }

    /**
     * Queues the request and returns true at once. The outcome reaches the listener through
     * RestrictAreaCallback, and exceptions in the task are only printed.
     */
    public final boolean getRestrictAreaInfo(final AMapNaviPath path, final AMapNaviRestrictAreaInfoListener listener) {
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public final void runTask() {
                try {
                    NaviEngine.this.coreManager.getRestrictareaInfo(path, new RestrictAreaCallback(NaviEngine.this.context, listener));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    public final void setCpProduct(String product) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setCPProduct(product);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "setCPProduct");
            }
        }
    }

    public final void setCpOrderId(String orderId) {
        if (this.coreManager != null) {
            try {
                this.coreManager.setCPOrderId(orderId);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "AMapNaviCore", "setCPOrderId");
            }
        }
    }

    /**
     * Passes the three arguments to the core unchanged when it exists.
     */
    public final void setCalRouteRestriction(int i, boolean z, int i2) {
        if (this.coreManager != null) {
            this.coreManager.setCalRouteRestriction(i, z, i2);
        }
    }

    public final void setOnlineCarHailingXml(String xml) {
        if (this.coreManager != null) {
            this.coreManager.setOnlineCarHailingXML(xml);
        }
    }

    public final void setOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
        // The preference defaults to true; when it is false, NONE is sent whatever type the caller
        // asked for.
        boolean hailingAllowed = PrefsHelper.getBoolean(this.context, "online_car_hailing_able", true);
        if (this.coreManager != null) {
            this.coreManager.setOnlineCarHailingType((!hailingAllowed ? AMapNaviOnlineCarHailingType.NONE : type).getValue());
        }
    }

    public final void setLabelId(String labelId) {
        if (this.coreManager != null) {
            this.coreManager.setLabelId(labelId);
        }
    }

    public final void setExternalCloudControlConfig(String config) {
        if (this.coreManager != null) {
            this.coreManager.setExternalCloudControlConfig(config);
        }
    }

    public final void setExternalCloudControlEnable(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setExternalCloudControlEnable(enabled);
        }
    }

    public final void setInnerCloudControlConfig(boolean z, boolean z1, boolean z2, boolean z3, boolean z4, boolean z5,
            boolean z6, boolean z7, boolean z8) {
        if (this.coreManager != null) {
            this.coreManager.setInnerCloudControlConfig(z, z1, z2, z3, z4, z5, z6, z7, z8);
        }
    }

    /**
     * Only stores the flag; unlike setMultiPathsNaviMode, it does not reach the core.
     */
    public final void setMultiPathMode(boolean enabled) {
        multiPathMode = enabled;
    }

    public final boolean isMultiPathMode() {
        return multiPathMode;
    }

    public final void setRequestGridCross(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setRequestGridCross(enabled);
        }
    }

    public final void playCustomTts(SoundInfo soundInfo) {
        if (this.coreManager != null) {
            this.coreManager.playCustomTTS(soundInfo);
        }
    }

    public final boolean setBroadcastMode(int mode) {
        if (this.coreManager != null) {
            return this.coreManager.setBroadcastMode(mode);
        }
        return false;
    }

    public final void setTtsCameraOpen(boolean open) {
        if (this.coreManager != null) {
            this.coreManager.setTTSCameraIsOpen(open);
        }
    }

    public final void setTtsTrafficRadioOpen(boolean open) {
        if (this.coreManager != null) {
            this.coreManager.setTTSTrafficRadioIsOpen(open);
        }
    }

    /**
     * Calls a static core setter, but only when this engine's core exists.
     */
    public final void setServiceAreaDetailsEnable(boolean enabled) {
        if (this.coreManager != null) {
            AMapNaviCoreManager.setServiceAreaDetailsEnable(enabled);
        }
    }

    public final void setTmcEnable(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setTMCEnable(enabled);
        }
    }

    public final void changeNaviPathToMainPath(long pathId) {
        if (this.coreManager != null) {
            this.coreManager.changeNaviPathToMainPath(pathId);
        }
    }

    /**
     * Calculates a drive route; when the JSON carries "merge" set to false, its Base64 "route"
     * and "guide" data are pushed to the engine instead.
     */
    public final void calculateDriveRouteWithJson(final NaviPoi startPoint, final NaviPoi endPoint, final List<NaviPoi> wayPoints, final int strategy, final JSONObject json) {
        // Only drive routes (routeMode 0) may be requested while navigation is running; anything
        // else fails with error 29.
        if (-1 != naviStatus && routeMode != 0) {
            callbackErrorCode(new AMapCalcRouteResult(29));
            return;
        }
        startPoi = startPoint;
        endPoi = endPoint;
        wayPois = wayPoints;
        routeStrategy = strategy;
        // routeJson joins the snapshot, so a newer request with a different JSON object makes this
        // task drop its work.
        routeJson = json;
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public final void runTask() {
                try {
                    AMapCalcRouteResult searchResult = NaviEngine.this.searchMissingPois(startPoint, endPoint, wayPoints);
                    PoiItem endPoiItem = NaviEngine.this.getEndPoiItem(endPoint);
                    if (endPoiItem == null) {
                        if (searchResult == null) {
                            searchResult = new AMapCalcRouteResult(6);
                            searchResult.setErrorDescription("终点错误");
                        }
                        NaviEngine.this.callbackErrorCode(searchResult);
                        return;
                    }
                    PoiItem startPoiItem = NaviEngine.this.getStartPoiItem(startPoint);
                    float bearing;
                    if (startPoiItem != null) {
                        bearing = NaviEngine.this.getBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), startPoint.getDirection());
                    } else {
                        // Unlike the other drive pipelines, the start is always required here; an
                        // unresolved start posts the search error or error 3.
                        if (searchResult == null) {
                            searchResult = new AMapCalcRouteResult(3);
                            searchResult.setErrorDescription("起点错误");
                        }
                        NaviEngine.this.callbackErrorCode(searchResult);
                        return;
                    }
                    List<PoiItem> wayPoiItems = NaviEngine.this.getWayPoiItems(wayPoints);
                    if (NaviEngine.this.startPoi == startPoint && NaviEngine.this.wayPois == wayPoints && NaviEngine.this.endPoi == endPoint && NaviEngine.this.routeStrategy == strategy) {
                        if (NaviEngine.this.routeJson == json) {
                            byte[] routeBytes = null;
                            byte[] guideBytes = null;
                            if (json != null && json.has("merge")) {
                                try {
                                    // Both values are Base64-decoded from their UTF-8 bytes. A
                                    // missing key or bad Base64 is printed and leaves the byte
                                    // arrays null, so the route falls back to a normal
                                    // calculation.
                                    if (!json.getBoolean("merge")) {
                                        routeBytes = Base64.decode(json.getString("route").getBytes("utf-8"), Base64.DEFAULT);
                                        guideBytes = Base64.decode(json.getString("guide").getBytes("utf-8"), Base64.DEFAULT);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Pushes the decoded data only when both arrays were decoded;
                            // otherwise it calculates. routeMode becomes 0 only on success.
                            if (json != null && routeBytes != null && guideBytes != null
                                    ? NaviEngine.this.pushRouteGuide(startPoiItem, endPoiItem, wayPoiItems, strategy, bearing, routeBytes, guideBytes)
                                    : NaviEngine.this.calculateDriveRouteInternal(startPoiItem, endPoiItem, wayPoiItems, strategy, bearing)) {
                                NaviEngine.this.routeMode = 0;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
                    AMapCalcRouteResult failure = new AMapCalcRouteResult(19);
                    failure.setErrorDescription("引擎返回失败");
                    NaviEngine.this.callbackErrorCode(failure);
                }
            }
        });
    }

    /**
     * Null input gives null. Otherwise it copies id, location, entrance, type code, parent id and
     * title. startAngle is set only when direction is not the 0.1111f marker, so the marker leaves
     * the CorePoiInfo's default angle.
     */
    public static CorePoiInfo toCorePoiInfo(PoiItem poiItem, float direction) {
        if (poiItem == null) {
            return null;
        }
        CorePoiInfo corePoiInfo = new CorePoiInfo();
        try {
            corePoiInfo.mid = poiItem.getPoiId();
            if (poiItem.getLatLonPoint() != null) {
                corePoiInfo.locPoint = new NaviLatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            }
            if (poiItem.getEnter() != null) {
                corePoiInfo.enterLocPoint = new NaviLatLng(poiItem.getEnter().getLatitude(), poiItem.getEnter().getLongitude());
            }
            corePoiInfo.typeCode = poiItem.getTypeCode();
            corePoiInfo.parentID = poiItem.getParentid();
            corePoiInfo.name = poiItem.getTitle();
            if (direction != 0.1111f) {
                corePoiInfo.startAngle = direction;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return corePoiInfo;
    }

    /**
     * Coordinate-only form of the conversion: null gives null, and the same marker rule applies to
     * startAngle.
     */
    public static CorePoiInfo toCorePoiInfo(NaviLatLng point, float direction) {
        if (point == null) {
            return null;
        }
        CorePoiInfo corePoiInfo = new CorePoiInfo();
        try {
            corePoiInfo.locPoint = new NaviLatLng(point.getLatitude(), point.getLongitude());
            if (direction != 0.1111f) {
                corePoiInfo.startAngle = direction;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return corePoiInfo;
    }

    /**
     * Calculates a route that does not touch the shared snapshot fields or naviStatus, so it
     * neither cancels nor is cancelled by other requests. The result reaches the given listener
     * through IndependentRouteCallback, while errors found before the core call still go to the
     * general listeners. Always returns true.
     */
    public final boolean independentCalculateRoute(final NaviPoi startPoint, final NaviPoi endPoint, final List<NaviPoi> wayPoints, final int strategy, final int transportType, final AMapNaviIndependentRouteListener listener) {
        // The start is optional when it is null or has neither coordinate nor POI id, the same
        // rule calculateDriveRoute uses.
        final boolean startOptional = startPoint == null || startPoint.getCoordinate() == null && TextUtils.isEmpty(startPoint.getPoiId());
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public final void runTask() {
                try {
                    AMapCalcRouteResult searchResult = NaviEngine.this.searchMissingPois(startPoint, endPoint, wayPoints);
                    PoiItem endPoiItem = NaviEngine.this.getEndPoiItem(endPoint);
                    if (endPoiItem == null) {
                        if (searchResult == null) {
                            searchResult = new AMapCalcRouteResult(6);
                            searchResult.setErrorDescription("终点错误");
                        }
                        NaviEngine.this.callbackErrorCode(searchResult);
                        return;
                    }
                    PoiItem startPoiItem = NaviEngine.this.getStartPoiItem(startPoint);
                    float bearing;
                    if (startPoiItem != null) {
                        bearing = NaviEngine.this.getBearing(new NaviLatLng(startPoiItem.getLatLonPoint().getLatitude(), startPoiItem.getLatLonPoint().getLongitude()), startPoint.getDirection());
                    } else {
                        if (!startOptional) {
                            if (searchResult == null) {
                                searchResult = new AMapCalcRouteResult(3);
                                searchResult.setErrorDescription("起点错误");
                            }
                            NaviEngine.this.callbackErrorCode(searchResult);
                            return;
                        }
                        bearing = 0.1111f;
                    }
                    List<PoiItem> wayPoiItems = NaviEngine.this.getWayPoiItems(wayPoints);
                    // Stores the strategy as the route index, as the other drive calculations do.
                    RouteStateHolder.setRouteIndex(strategy);
                    CorePoiInfo startInfo = toCorePoiInfo(startPoiItem, bearing);
                    CorePoiInfo endInfo = toCorePoiInfo(endPoiItem, 0.1111f);
                    List<CorePoiInfo> wayInfos = new ArrayList<CorePoiInfo>();
                    // getWayPoiItems never returns null, so the loop needs no null check; the list
                    // is already capped at 16.
                    for (PoiItem wayPoiItem : wayPoiItems) {
                        wayInfos.add(toCorePoiInfo(wayPoiItem, 0.1111f));
                    }
                    NaviEngine.this.coreManager.independentCalculateRoute(startInfo, endInfo, wayInfos, strategy, transportType,
                            new IndependentRouteCallback(NaviEngine.this.context, listener));
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e, "A8C", "independentCalculateRoute");
                    AMapCalcRouteResult failure = new AMapCalcRouteResult(19);
                    failure.setErrorDescription("引擎返回失败");
                    NaviEngine.this.callbackErrorCode(failure);
                }
            }
        });
        return true;
    }

    /**
     * Empty or null ids give null. Upper-casing with the English locale makes keys independent of
     * the device locale; for example, a Turkish locale would otherwise change how 'i' is
     * upper-cased.
     */
    public static String toUpperId(String poiId) {
        if (TextUtils.isEmpty(poiId)) {
            return null;
        }
        return poiId.toUpperCase(Locale.ENGLISH);
    }
}
