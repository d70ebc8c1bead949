/*
 * Fetches cloud configuration sections, stores the ones it recognises in preferences, copies some
 * into static runtime settings, and later turns stored values back into in-memory flags.
 * loadAuthConfig, called directly or through loadAuthConfigInBackground, prepares the SdkInfo and
 * error reporter, requests the listed section ids from CloudConfigManager, and triggers a refresh
 * at most once per calendar day. The result callback reaches applyAuthConfig, which passes the
 * JSON to one loader per section; each loader ignores a null object or an absent section and
 * catches its own failures. refreshAuthFlags and refreshRequestOptRecordAble read whatever the
 * loaders last saved, so they reflect a new result only when called after it has been applied.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.col._3nsl.me_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AuthConfigLoader {

    /**
     * Read by the is...Enabled getters and isRequestOptRecordAble. They are volatile, so a value
     * written by a refresh call on one thread is visible to readers on another. Each starts false
     * and changes only when refreshAuthFlags or refreshRequestOptRecordAble runs.
     */
    public static volatile boolean keyOneEnabled = false;
    public static volatile boolean keyTwoEnabled = false;
    public static volatile boolean keyThreeEnabled = false;
    public static volatile boolean requestOptRecordAble = false;
    public static volatile boolean keyFiveEnabled = false;
    public static volatile boolean keyFourEnabled = false;

    /**
     * Top-level section ids in the cloud JSON. Each id handled here also appears in the id list
     * passed to CloudConfigManager.requestConfig.
     */
    private static final String CFG_ONLINE_CAR_HAIL = "15F";
    private static final String CFG_ONLINE_TTS = "14P";
    private static final String CFG_ALI_TTS = "14Q";
    private static final String CFG_CUSTOM_TTS = "15Q";
    private static final String CFG_CAR_NETWORK_LOC = "165";
    private static final String CFG_TTS_NEW = "17K";
    private static final String CFG_EYRIE_VIEW = "17R";
    private static final String CFG_FULL_LINK_LOG = "17E";
    private static final String CFG_ROUTE_DIS_LIMIT = "185";
    private static final String CFG_REQ_GRID_CROSS = "186";
    private static final String CFG_POS_FULL_LINK = "18Z";
    private static final String CFG_AUTH_KEYS = "1A3";
    private static final String CFG_TBT_OPT_RECORD = "1A2";

    /**
     * Field names read inside a section object.
     */
    private static final String JSON_KEY_ABLE = "able";
    private static final String JSON_KEY_MOBILE = "mobile";
    private static final String JSON_KEY_FORCED_UPLOAD = "forcedUpload";
    private static final String JSON_KEY_BC = "bc";
    private static final String JSON_KEY_SC = "sc";
    private static final String JSON_KEY_KY = "ky";

    private static final String JSON_KEY_RIDE_ABLE = "rideAble";
    private static final String JSON_KEY_WALK_ABLE = "walkAble";
    private static final String JSON_KEY_TRUCK_ABLE = "truckAble";
    private static final String JSON_KEY_FORCE = "force";
    private static final String JSON_KEY_CACHE = "cache";

    /**
     * These three keys hold the raw 1A2 strings rather than booleans; getAuthFlag parses them when
     * they are read.
     */
    private static final String PREF_REQUEST_OPT_RECORD = "request_opt_record_able";
    private static final String PREF_LOG_OPT_RECORD = "log_opt_record_able";
    private static final String PREF_LOG_OPT_RECORD_FILTER = "log_opt_record_filter";

    private static final String PREF_TTS_CUSTOM = "tts_custom_able";
    private static final String PREF_TTS_CUSTOM_FORCE = "tts_custom_forcible";
    private static final String PREF_TTS_TRACK_ABLE = "tts_statistics_able";
    private static final String PREF_TTS_TRACK_RATE = "tts_statistics_rate";
    /**
     * Holds the System.currentTimeMillis value of the last daily refresh or applied result.
     * loadAuthConfig compares it by calendar date only.
     */
    private static final String CLOUD_UPDATE_TIMESTAMP = "cloud_update_timestamp";
    /**
     * Read with fallback true in loadAuthConfig. Overwritten only when a result carries an
     * exception part.
     */
    private static final String PREF_EXCEPTION_LOG_UPDATE = "is_exception_log_update";

    private static final String PREF_ONLINE_CAR_HAIL = "online_car_hailing_able";
    private static final String PREF_REQUEST_GRID_CROSS = "request_grid_cross_able";
    /**
     * These two hold the output of StringDecoder.decodeValue, not the strings as received.
     */
    private static final String PREF_TTS_ALI_KEY = "t_a_i";
    private static final String PREF_TTS_ALI_SECRET = "t_a_s";
    private static final String PREF_TTS_ALI_ABLE = "tts_ali_able";
    private static final String PREF_TTS_NEW_ABLE = "tts_new_able";
    private static final String PREF_EYRIE_VIEW_ABLE = "eyrie_view_able";
    private static final String PREF_ROUTE_DIS_RIDE_ABLE = "route_dis_limit_ride_able";
    private static final String PREF_ROUTE_DIS_WALK_ABLE = "route_dis_limit_walk_able";
    private static final String PREF_ROUTE_DIS_TRUCK_ABLE = "route_dis_limit_truck_able";
    private static final String PREF_ROUTE_DIS_RIDE_MAX = "route_dis_limit_ride_max";
    private static final String PREF_ROUTE_DIS_WALK_MAX = "route_dis_limit_walk_max";
    private static final String PREF_ROUTE_DIS_TRUCK_MAX = "route_dis_limit_truck_max";
    private static final String PREF_CAR_NETWORK_LOC = "car_network_locate_able";
    private static final String PREF_CAR_NETWORK_LOC_CM = "car_network_locate_cache";
    private static final String PREF_FULL_LINK_LOG = "full_link_log_able";
    private static final String PREF_FULL_LINK_LOG_MOBILE = "full_link_log_mobile";
    private static final String PREF_FULL_LINK_LOG_DEBUG_WRITE = "full_link_log_debug_write";
    private static final String PREF_FULL_LINK_LOG_DEBUG_UPLOAD = "full_link_log_debug_upload";
    private static final String PREF_FULL_LINK_LOG_FORCED_UPLOAD = "full_link_log_forced_upload";
    private static final String PREF_POS_CUSTOM_CONFIG = "pos_custom_config_able";
    private static final String PREF_POS_YAW_OPT = "pos_yaw_opt_able";
    private static final String PREF_POS_ROUTETILES_DOWNLOAD = "pos_routingtiles_download_able";
    private static final String PREF_POS_NETWORK_OPT = "pos_network_opt_able";
    private static final String PREF_POS_SNR_DOWNLOAD = "pos_snr_download_able";
    private static final String PREF_POS_BELTWAY_DOWNLOAD = "pos_beltway_download_able";
    private static final String PREF_POS_SIMPLE_LOG = "pos_simple_log_able";
    private static final String PREF_POS_DETAIL_LOG_WRITE = "pos_detail_log_write_able";
    private static final String PREF_POS_DETAIL_LOG_UPLOAD = "pos_detail_log_upload_able";

    /**
     * Wraps the load in a NaviTask and submits it to the shared TaskExecutor instead of calling it
     * here. The anonymous task captures the context, so the context must still be usable when the
     * task runs.
     */
    public static void loadAuthConfigInBackground(final Context context) {
        TaskExecutor.getInstance().submit(new NaviTask() {
            @Override
            public void runTask() {
                runLoadAuthConfig(context);
            }
        });
    }

    /**
     * Runs loadAuthConfig on the current thread; the task submitted by loadAuthConfigInBackground
     * reaches the load through this method.
     */
    public static void runLoadAuthConfig(Context context) {
        loadAuthConfig(context);
    }

    /**
     * Never throws. Any Throwable from the SdkInfo lookup, the request or the date check is
     * printed and reported under the AuthUtils tag, and the method returns normally.
     */
    public static void loadAuthConfig(final Context context) {
        try {
            // The same SdkInfo instance is used for error reporting, the config request and the
            // daily refresh, so the exception-log setting applied below goes with all three.
            SdkInfo authRequest = NaviGeoUtil.getSdkInfo();

            try {
                // Uses the setting saved by an earlier applyAuthConfig; when nothing is stored,
                // the fallback true enables exception logging. A me_2 from ErrorReporter.init is
                // caught on its own here, so the config request below still runs.
                boolean isExceptionUpdateAble = PrefsHelper.getBoolean(context, PREF_EXCEPTION_LOG_UPDATE, true);
                authRequest.setExceptionLogEnabled(isExceptionUpdateAble);
                ErrorReporter.init(context, authRequest);
            } catch (me_2 apiError) {
                apiError.printStackTrace();
            }

            // The semicolon-separated ids choose which sections are requested. The callback sends
            // the delivered result through onAuthConfigLoaded to applyAuthConfig.
            CloudConfigManager.requestConfig(context, authRequest,
                "11K;14P;14Q;15F;15Q;16V;165;17K;17R;17E;185;186;18Z;1A3;1A2",
                new CloudConfigManager.ConfigCallback() {
                    @Override
                    public void onConfigResult(CloudConfigManager.ConfigResult result) {
                        onAuthConfigLoaded(context, result);
                    }
                });

            // Refresh the cloud config at most once per calendar day.
            synchronized (AuthConfigLoader.class) {
                // Both dates use the device's default time zone and a fixed US-locale pattern, so
                // they can be compared as plain strings. Example: a timestamp saved late yesterday
                // formats to yesterday's date, which differs from today's string, so one refresh
                // runs; a second call later today sees equal strings and skips it.
                String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                String lastUpdateDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                    new Date(PrefsHelper.getLong(context, CLOUD_UPDATE_TIMESTAMP)));

                // Any difference triggers a refresh, including a saved date later than today after
                // the clock was set back. The check and the timestamp write both sit under the
                // class lock, so two concurrent loads cannot both see an old date and both
                // refresh. If the request callback has already applied a result, its timestamp
                // write makes this check skip the refresh.
                if (!todayDate.equals(lastUpdateDate)) {
                    CloudConfigManager.refreshConfig(context, authRequest, null, null);
                    PrefsHelper.putLong(context, CLOUD_UPDATE_TIMESTAMP, System.currentTimeMillis());
                }
            }
        } catch (Throwable e) {
            // Failures are printed and reported but never rethrown, so callers, including the
            // background task, always see a normal return.
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadAuthConfig(Context context)");
        }
    }

    /**
     * Callback target for the config request; passes the result unchanged to applyAuthConfig.
     */
    public static void onAuthConfigLoaded(Context context, CloudConfigManager.ConfigResult result) {
        applyAuthConfig(context, result);
    }

    /**
     * result must be non-null, because its fields are read before any check. A missing exception
     * part leaves the stored exception-log setting as it was.
     */
    public static void applyAuthConfig(Context context, CloudConfigManager.ConfigResult result) {
        CloudConfigManager.ConfigResult.ExceptionConfig exceptionIntf = result.exception;
        if (exceptionIntf != null) {
            PrefsHelper.putBoolean(context, PREF_EXCEPTION_LOG_UPDATE, exceptionIntf.enabled);
        }

        // Each loader returns at once on a null JSON object and catches its own Throwable, so one
        // malformed section does not stop the ones after it. With a null object, only the
        // exception setting and the timestamp change. The loaders write separate preference keys,
        // so their order does not affect the stored values.
        JSONObject jsonObject = result.json;
        loadOnlineCarHailingConfig(context, jsonObject);
        loadOnlineTtsConfig(context, jsonObject);
        loadCustomTtsConfig(context, jsonObject);
        loadCarNetworkLocateConfig(context, jsonObject);
        loadTtsNewConfig(context, jsonObject);
        loadEyrieViewConfig(context, jsonObject);
        loadFullLinkLogSwitchConfig(context, jsonObject);
        loadRouteDisLimitConfig(context, jsonObject);
        loadRequestGridCrossConfig(context, jsonObject);
        loadPosFullLinkLogConfig(context, jsonObject);
        loadAuthKeysConfig(context, jsonObject);
        loadTbtOptrRecordControlConfig(context, jsonObject);

        // This marks a delivered result as today's update, so the daily refreshConfig check in
        // loadAuthConfig is skipped until the date changes. This write is outside the class lock.
        PrefsHelper.putLong(context, CLOUD_UPDATE_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Stores the section's able flag with fallback true. An absent field reaches parseBoolean as
     * the empty string that optString returns. If the section value is not a JSON object,
     * getJSONObject throws; the error is reported and the stored flag stays unchanged.
     */
    public static void loadOnlineCarHailingConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_ONLINE_CAR_HAIL)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_ONLINE_CAR_HAIL);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                PrefsHelper.putBoolean(context, PREF_ONLINE_CAR_HAIL, isAble);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadOnlineCarHailingConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Same shape as loadOnlineCarHailingConfig: stores the 186 able flag with fallback true.
     */
    public static void loadRequestGridCrossConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_REQ_GRID_CROSS)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_REQ_GRID_CROSS);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                PrefsHelper.putBoolean(context, PREF_REQUEST_GRID_CROSS, isAble);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Parses three mode flags, each with fallback true, and three integer limits before writing
     * anything. A failure during parsing therefore leaves all six stored values as they were.
     */
    public static void loadRouteDisLimitConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_ROUTE_DIS_LIMIT)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_ROUTE_DIS_LIMIT);
                String rideAble = configObject.optString(JSON_KEY_RIDE_ABLE);
                boolean isRideAble = CloudConfigManager.parseBoolean(rideAble, true);
                String walkAble = configObject.optString(JSON_KEY_WALK_ABLE);
                boolean isWalkAble = CloudConfigManager.parseBoolean(walkAble, true);
                String truckAble = configObject.optString(JSON_KEY_TRUCK_ABLE);
                boolean isTruckAble = CloudConfigManager.parseBoolean(truckAble, true);

                // optInt converts numeric strings and returns the fallback when the field is
                // absent or not numeric. For example, {"rideMaxLength":"800"} gives 800, and an
                // object without walkMaxLength gives 100.
                int rideMaxDis = configObject.optInt("rideMaxLength", 1200);
                int walkMaxDis = configObject.optInt("walkMaxLength", 100);
                int truckMaxDis = configObject.optInt("truckMaxLength", 5000);

                PrefsHelper.putBoolean(context, PREF_ROUTE_DIS_RIDE_ABLE, isRideAble);
                PrefsHelper.putBoolean(context, PREF_ROUTE_DIS_WALK_ABLE, isWalkAble);
                PrefsHelper.putBoolean(context, PREF_ROUTE_DIS_TRUCK_ABLE, isTruckAble);
                PrefsHelper.putInt(context, PREF_ROUTE_DIS_RIDE_MAX, rideMaxDis);
                PrefsHelper.putInt(context, PREF_ROUTE_DIS_WALK_MAX, walkMaxDis);
                PrefsHelper.putInt(context, PREF_ROUTE_DIS_TRUCK_MAX, truckMaxDis);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Saves five switches and then passes the same values to FullLinkLog, so the running logger
     * picks them up without rereading preferences. able and debugwrite fall back to true; mobile,
     * debugupload and forcedUpload fall back to false.
     */
    public static void loadFullLinkLogSwitchConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_FULL_LINK_LOG)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_FULL_LINK_LOG);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                String mobileString = configObject.optString(JSON_KEY_MOBILE);
                boolean isMobile = CloudConfigManager.parseBoolean(mobileString, false);
                String debugWriteString = configObject.optString("debugwrite");
                boolean isDebugWrite = CloudConfigManager.parseBoolean(debugWriteString, true);
                String debugUploadString = configObject.optString("debugupload");
                boolean isDebugUpload = CloudConfigManager.parseBoolean(debugUploadString, false);
                String forcedUploadString = configObject.optString(JSON_KEY_FORCED_UPLOAD);
                boolean isForcedUpload = CloudConfigManager.parseBoolean(forcedUploadString, false);
                PrefsHelper.putBoolean(context, PREF_FULL_LINK_LOG, isAble);
                PrefsHelper.putBoolean(context, PREF_FULL_LINK_LOG_MOBILE, isMobile);
                PrefsHelper.putBoolean(context, PREF_FULL_LINK_LOG_DEBUG_WRITE, isDebugWrite);
                PrefsHelper.putBoolean(context, PREF_FULL_LINK_LOG_DEBUG_UPLOAD, isDebugUpload);
                PrefsHelper.putBoolean(context, PREF_FULL_LINK_LOG_FORCED_UPLOAD, isForcedUpload);
                // The argument order matches the five values parsed above. This call runs only
                // after all five preferences have been written.
                FullLinkLog.updateConfig(isAble, isMobile, isDebugWrite, isDebugUpload, isForcedUpload);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Parses all nine values first and writes them afterwards. Only isCustomCC falls back to true;
     * the other eight fall back to false. An absent field reaches parseBoolean as an empty string
     * together with the fallback given here.
     */
    public static void loadPosFullLinkLogConfig(final Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_POS_FULL_LINK)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_POS_FULL_LINK);
                String ableString = configObject.optString("isCustomCC");
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                String yawOptString = configObject.optString("yawOpt");
                boolean isYawOpt = CloudConfigManager.parseBoolean(yawOptString, false);
                String routeDDString = configObject.optString("routeDD");
                boolean isRouteDD = CloudConfigManager.parseBoolean(routeDDString, false);
                String networkOptString = configObject.optString("networkOpt");
                boolean isNetworkOpt = CloudConfigManager.parseBoolean(networkOptString, false);
                String snrDDString = configObject.optString("snrDDAndP");
                boolean isSnrDD = CloudConfigManager.parseBoolean(snrDDString, false);
                String beltwayDDString = configObject.optString("beltwayDD");
                boolean isBeltwayDD = CloudConfigManager.parseBoolean(beltwayDDString, false);
                String simpleLogString = configObject.optString("simpleLog");
                boolean isSimpleLog = CloudConfigManager.parseBoolean(simpleLogString, false);
                String detailLogWString = configObject.optString("detailLogW");
                boolean isDetailLogW = CloudConfigManager.parseBoolean(detailLogWString, false);
                String detailLogUString = configObject.optString("detailLogU");
                boolean isDetailLogU = CloudConfigManager.parseBoolean(detailLogUString, false);
                PrefsHelper.putBoolean(context, PREF_POS_CUSTOM_CONFIG, isAble);
                PrefsHelper.putBoolean(context, PREF_POS_YAW_OPT, isYawOpt);
                PrefsHelper.putBoolean(context, PREF_POS_ROUTETILES_DOWNLOAD, isRouteDD);
                PrefsHelper.putBoolean(context, PREF_POS_NETWORK_OPT, isNetworkOpt);
                PrefsHelper.putBoolean(context, PREF_POS_SNR_DOWNLOAD, isSnrDD);
                PrefsHelper.putBoolean(context, PREF_POS_BELTWAY_DOWNLOAD, isBeltwayDD);
                PrefsHelper.putBoolean(context, PREF_POS_SIMPLE_LOG, isSimpleLog);
                PrefsHelper.putBoolean(context, PREF_POS_DETAIL_LOG_WRITE, isDetailLogW);
                PrefsHelper.putBoolean(context, PREF_POS_DETAIL_LOG_UPLOAD, isDetailLogU);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Handles two sections in one try block: 14P sets the TTS statistics values and 14Q sets the
     * decoded key pair. A throw while handling 14P skips 14Q as well.
     */
    public static void loadOnlineTtsConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_ONLINE_TTS)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_ONLINE_TTS);
                // These calls have no fallbacks, so a missing bc reads as 0 and a missing able
                // reads as false; optBoolean also accepts the strings "true" and "false". The
                // static TtsConfig fields change at once, and the preferences keep the same
                // values.
                int bc = configObject.optInt(JSON_KEY_BC);
                boolean isAble = configObject.optBoolean(JSON_KEY_ABLE);

                TtsConfig.ttsStatisticsRate = bc;
                TtsConfig.ttsStatisticsAble = isAble;

                PrefsHelper.putInt(context, PREF_TTS_TRACK_RATE, bc);
                PrefsHelper.putBoolean(context, PREF_TTS_TRACK_ABLE, isAble);
            }

            if (jsonObject.has(CFG_ALI_TTS)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_ALI_TTS);
                String sc = configObject.optString(JSON_KEY_SC);
                String ky = configObject.optString(JSON_KEY_KY);
                boolean isAble = configObject.optBoolean(JSON_KEY_ABLE);

                // An empty key or secret returns before anything is stored, so this section's able
                // flag is also left unchanged. Because this is the last block, no other section is
                // skipped.
                if (TextUtils.isEmpty(ky) || TextUtils.isEmpty(sc)) {
                    return;
                }

                // Both values go through StringDecoder.decodeValue, and TtsConfig and the
                // preferences receive the decoded forms.
                ky = StringDecoder.decodeValue(ky);
                sc = StringDecoder.decodeValue(sc);

                TtsConfig.ttsAliKey = ky;
                TtsConfig.ttsAliSecret = sc;

                PrefsHelper.putString(context, PREF_TTS_ALI_KEY, ky);
                PrefsHelper.putString(context, PREF_TTS_ALI_SECRET, sc);
                PrefsHelper.putBoolean(context, PREF_TTS_ALI_ABLE, isAble);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadOnlineTtsConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Stores able and force, both with fallback true. Both are parsed before either is written.
     */
    public static void loadCustomTtsConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_CUSTOM_TTS)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_CUSTOM_TTS);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                String forceString = configObject.optString(JSON_KEY_FORCE);
                boolean isForce = CloudConfigManager.parseBoolean(forceString, true);
                PrefsHelper.putBoolean(context, PREF_TTS_CUSTOM, isAble);
                PrefsHelper.putBoolean(context, PREF_TTS_CUSTOM_FORCE, isForce);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadCustomTtsConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Stores the 17K able flag with fallback true, in the same shape as the car-hailing loader.
     */
    public static void loadTtsNewConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_TTS_NEW)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_TTS_NEW);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                PrefsHelper.putBoolean(context, PREF_TTS_NEW_ABLE, isAble);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadTtsNewConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Stores the 17R able flag with fallback true, in the same shape as the car-hailing loader.
     */
    public static void loadEyrieViewConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_EYRIE_VIEW)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_EYRIE_VIEW);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                PrefsHelper.putBoolean(context, PREF_EYRIE_VIEW_ABLE, isAble);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadEyrieViewConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * able falls back to true and cache falls back to false. Both are parsed before either write.
     */
    public static void loadCarNetworkLocateConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_CAR_NETWORK_LOC)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_CAR_NETWORK_LOC);
                String ableString = configObject.optString(JSON_KEY_ABLE);
                boolean isAble = CloudConfigManager.parseBoolean(ableString, true);
                String cacheString = configObject.optString(JSON_KEY_CACHE);
                boolean isCache = CloudConfigManager.parseBoolean(cacheString, false);
                PrefsHelper.putBoolean(context, PREF_CAR_NETWORK_LOC, isAble);
                PrefsHelper.putBoolean(context, PREF_CAR_NETWORK_LOC_CM, isCache);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadCarNetworkLocateConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Unlike the other loaders, this one stores its three fields as raw strings and leaves parsing
     * to getAuthFlag, which uses fallback false. An absent field is stored as the empty string
     * from optString and replaces any earlier value.
     */
    public static void loadTbtOptrRecordControlConfig(Context context, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has(CFG_TBT_OPT_RECORD)) {
                JSONObject configObject = jsonObject.getJSONObject(CFG_TBT_OPT_RECORD);
                String optRecord = configObject.optString("optrecord");
                String isAble = configObject.optString(JSON_KEY_ABLE);
                String isFilter = configObject.optString("isFilter");
                PrefsHelper.putString(context, PREF_REQUEST_OPT_RECORD, optRecord);
                PrefsHelper.putString(context, PREF_LOG_OPT_RECORD, isAble);
                PrefsHelper.putString(context, PREF_LOG_OPT_RECORD_FILTER, isFilter);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "loadTbtOptrRecordControlConfig(Context context, JSONObject jsonObject)");
        }
    }

    /**
     * Each field name is the StringDecoder.decode result of a fixed string, and the value is
     * stored under the undecoded string as its preference key. refreshAuthFlags later reads those
     * same undecoded keys. An absent field is stored as an empty string, which getAuthFlag parses
     * with fallback false.
     */
    public static void loadAuthKeysConfig(Context context, JSONObject authConfigJson) {
        if (authConfigJson == null) {
            return;
        }
        try {
            if (authConfigJson.has(CFG_AUTH_KEYS)) {
                JSONObject authKeysJson = authConfigJson.getJSONObject(CFG_AUTH_KEYS);
                String key1 = authKeysJson.optString(StringDecoder.decode("ucmxjaQ=="));
                PrefsHelper.putString(context, "ucmxjaQ==", key1);
                String key2 = authKeysJson.optString(StringDecoder.decode("lZGVjY2k="));
                PrefsHelper.putString(context, "lZGVjY2k=", key2);
                String key3 = authKeysJson.optString(StringDecoder.decode("LZW1tY2k="));
                PrefsHelper.putString(context, "LZW1tY2k=", key3);
                String key4 = authKeysJson.optString(StringDecoder.decode("MRGFya0dyZWVu"));
                PrefsHelper.putString(context, "MRGFya0dyZWVu", key4);
                String key5 = authKeysJson.optString(StringDecoder.decode("MT3ZlclNwZWVk"));
                PrefsHelper.putString(context, "MT3ZlclNwZWVk", key5);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "LCAC");
        }
    }

    /**
     * Reads a stored string and parses it with fallback false. A missing preference is read as the
     * empty string. A null context, an empty key or any exception gives false.
     */
    public static boolean getAuthFlag(Context context, String key) {
        try {
            if (context == null || TextUtils.isEmpty(key)) {
                return false;
            }
            String flagValue = PrefsHelper.getString(context, key, "");
            return CloudConfigManager.parseBoolean(flagValue, false);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.logException(e, "AuthUtils", "GCAC)");
        }
        return false;
    }

    /**
     * Uses the 1A2 values last stored by loadTbtOptrRecordControlConfig and passes them to the
     * OptRecordLog for the current SdkInfo.
     */
    public static void applyLogOptRecordConfig(Context context) {
        // Both values are the raw strings stored from the 1A2 able and isFilter fields, parsed
        // here with fallback false.
        boolean isLogOptRecord = getAuthFlag(context, PREF_LOG_OPT_RECORD);
        boolean isLogOptRecordFilter = getAuthFlag(context, PREF_LOG_OPT_RECORD_FILTER);
        OptRecordLog.get(NaviGeoUtil.getSdkInfo()).setLogOptRecord(context, isLogOptRecord, isLogOptRecordFilter);
    }

    /**
     * Reloads all five flags from the preferences written by loadAuthKeysConfig. Each flag reads
     * the entry stored under the key string beside it, so any key changed here must match the one
     * written there. A null context leaves every flag unchanged.
     */
    public static void refreshAuthFlags(Context context) {
        if (context == null) {
            return;
        }
        keyOneEnabled = getAuthFlag(context, "ucmxjaQ==");
        keyFourEnabled = getAuthFlag(context, "LZW1tY2k=");
        keyThreeEnabled = getAuthFlag(context, "lZGVjY2k=");
        keyTwoEnabled = getAuthFlag(context, "MRGFya0dyZWVu");
        keyFiveEnabled = getAuthFlag(context, "MT3ZlclNwZWVk");
    }

    /**
     * Returns the value set by the last refreshAuthFlags call, or false if it has not run. The
     * next four getters work the same way for their own flags.
     */
    public static boolean isKeyOneEnabled() {
        return keyOneEnabled;
    }

    public static boolean isKeyTwoEnabled() {
        return keyTwoEnabled;
    }

    public static boolean isKeyThreeEnabled() {
        return keyThreeEnabled;
    }

    public static boolean isKeyFourEnabled() {
        return keyFourEnabled;
    }

    public static boolean isKeyFiveEnabled() {
        return keyFiveEnabled;
    }

    /**
     * Parses the stored optrecord string from the 1A2 section with fallback false. A null context
     * keeps the previous value.
     */
    public static void refreshRequestOptRecordAble(Context context) {
        if (context == null) {
            return;
        }
        requestOptRecordAble = getAuthFlag(context, PREF_REQUEST_OPT_RECORD);
    }

    /**
     * Returns the value set by the last refreshRequestOptRecordAble call, or false if it has not
     * run.
     */
    public static boolean isRequestOptRecordAble() {
        return requestOptRecordAble;
    }
}
