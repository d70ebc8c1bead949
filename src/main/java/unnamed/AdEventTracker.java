/*
 * Builds analytics events for ad clicks, ad shows and generic events and hands them to
 * StatsReporter. The public report methods differ mainly in the env code they pass to track. track
 * parses the ad id and fills a JSONObject with request, extra and custom fields, the user's city,
 * and show and click totals from ISdkConfigService, then calls dispatch. dispatch maps env to an
 * event id, drops the event if there is none, flattens one nested object into the top level and
 * reports. getInstance keeps one shared instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker {

    /**
     * The application context is stored rather than the caller's, so the long-lived singleton does
     * not keep an activity alive.
     */
    public Context appContext;

    public AdHttpClient httpClient;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed tracker
     * to other threads.
     */
    public static volatile AdEventTracker instance;

    public AdEventTracker(Context context) {
        this.appContext = context.getApplicationContext();
        this.httpClient = new AdHttpClient(context.getApplicationContext());
    }

    public static AdEventTracker getInstance(Context context) {
        long t = System.currentTimeMillis();
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                try {
                    if (instance == null) {
                        instance = new AdEventTracker(context);
                    }
                } catch (Throwable e) {
                    long delta = System.currentTimeMillis() - t;
                    if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
                    throw e;
                }
            }
        }
        AdEventTracker result = instance;
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
        return result;
    }

    public void reportShow(XYAdRequest xyAdRequest, String adId, String objectId, int endTime, Map<String, Object> extra, Map<String, Object> custom) {
        long t = System.currentTimeMillis();
        // Arguments shift one slot: the request's own id becomes track's adId, the caller's adId
        // goes in as objectId, and objectId goes in as reason; env 1 selects the show event id in
        // dispatch.
        track(xyAdRequest.getAdId(), adId, objectId, endTime, 1,
                xyAdRequest, extra, custom);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public final void report(String adId, String objectId, String reason, int endTime, int env,
                        XYAdRequest xyAdRequest, Map<String, Object> extra) {
        long t = System.currentTimeMillis();
        // No custom map is passed, so track creates one that carries only the city.
        track(adId, objectId, reason, endTime, env, xyAdRequest, extra, null);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public void reportEvent(String eventId, String action, String reason, int endTime, Map<String, Object> extra) {
        long t = System.currentTimeMillis();
        // env 3 with no request, so channel and position are left out of the payload.
        report(eventId, action, reason, endTime, 3,
                null, extra);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public void reportClick(XYAdRequest xyAdRequest, String adId, String objectId, int endTime, Map<String, Object> extra, Map<String, Object> custom) {
        long t = System.currentTimeMillis();
        // Same slot shift as reportShow, with env 0 for the click event id.
        track(xyAdRequest.getAdId(), adId, objectId, endTime, 0,
                xyAdRequest, extra, custom);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public void sendRequest(int requestType, String adId, String objectId, String reason, String action_id) {
        long t = System.currentTimeMillis();
        // Sent through AdHttpClient rather than StatsReporter; both callbacks only build a local
        // message, so the caller learns nothing of success or failure.
        httpClient.send(requestType, adId, objectId, reason, action_id, (res) -> {
            long t1 = System.currentTimeMillis();
            String msg = StringDecoder2.decode("");
            long delta = System.currentTimeMillis() - t1;
            if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
        }, (error) -> {
            long t1 = System.currentTimeMillis();
            String msg = StringDecoder2.decode("") + error.getMessage();
            long delta = System.currentTimeMillis() - t1;
            if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
        });
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public final void track(String adId, String objectId, String reason, int endTime, int env, XYAdRequest xyAdRequest, Map<String, Object> extra, Map<String, Object> custom) {
        long t = System.currentTimeMillis();
        int oid = -1;
        // A non-numeric id such as abc leaves oid at -1, while 42 gives 42.
        try {
            oid = Integer.parseInt(adId);
        } catch (Exception e) {
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder2.decode(""), oid);
            json.put(StringDecoder2.decode(""), objectId);
            json.put(StringDecoder2.decode(""), env);
            json.put(StringDecoder2.decode(""), reason);
            // An endTime of 0 or below is written as an empty value instead of a number.
            String via = endTime > 0 ? String.valueOf(endTime) : "";
            json.put(StringDecoder2.decode(""), via);
            String pricing = StringDecoder2.decode(TextUtils.equals(objectId, StringDecoder2.decode(""))
                    ? "" : "");
            json.put(StringDecoder2.decode(""), pricing);
            if (xyAdRequest != null) {
                json.put(StringDecoder2.decode(""), xyAdRequest.getChannel());
                json.put(StringDecoder2.decode(""), xyAdRequest.getPositionId());
            }
            if (extra != null) {
                // extra entries are written after the fixed fields, so an entry with the same key
                // replaces that field.
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (custom == null) {
                // A map supplied by the caller is written to directly, so it holds the city entry
                // after the call.
                custom = new HashMap<>();
            }
            WxUserLoginResult userInfo = ServiceLocator.locate(IUserService.class).getWxUserInfo();
            // The city is null when there is no user info, and it is still added under its key.
            String currentCity = userInfo != null ? userInfo.getCurrentCity(): null;
            custom.put(StringDecoder2.decode(""), currentCity);
            JSONObject customJson = new JSONObject(custom);
            json.put(StringDecoder2.decode(""), customJson);

            ISdkConfigService sdkConfigService = ServiceLocator.locate(ISdkConfigService.class);
            int showAmount = sdkConfigService.getAdShowTimes(appContext);
            // Totals are added only when positive, so a 0 from the config service leaves the key
            // out.
            if (showAmount > 0) {
                json.put(StringDecoder2.decode(""), showAmount);
            }
            int clickAmount = sdkConfigService.getAdClickTimes(appContext);
            if (clickAmount > 0) {
                json.put(StringDecoder2.decode(""), clickAmount);
            }
        } catch (JSONException e) {

            // A failure stops filling the object, but dispatch still runs with the fields added
            // before it.
            e.printStackTrace();
        }

        dispatch(json, env);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }


    public final void dispatch(@NonNull JSONObject json, int env) {
        long t = System.currentTimeMillis();
        String eventId = "";
        // Only env 0, 1, 3, 4 and 5 have event ids; any other value, 2 included, leaves eventId
        // empty and the event is dropped.
        switch (env) {
            case 0:
                eventId = StringDecoder2.decode("");
                break;
            case 1:
                eventId = StringDecoder2.decode("");
                break;
            case 3:
                eventId = StringDecoder2.decode("");
                break;
            case 4:
                eventId = StringDecoder2.decode("");
                break;
            case 5:
                eventId = StringDecoder2.decode("");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventId)) {
            long delta = System.currentTimeMillis() - t;
            if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
            return;
        }
        // Move the entries of the nested object up to the top level before reporting
        JSONObject extraJsonObject = json.optJSONObject(StringDecoder2.decode(""));
        // Nothing is flattened when the key is missing or holds a non-object value; otherwise the
        // key is removed first, and copied entries replace top-level keys of the same name.
        if (extraJsonObject != null) {
            json.remove(StringDecoder2.decode(""));
            try {
                Iterator<String> extraKeys = extraJsonObject.keys();
                while (extraKeys.hasNext()) {
                    String key = extraKeys.next();
                    json.put(key, extraJsonObject.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StatsReporter.get().report(appContext, eventId, json);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000183946L) System.out.println(delta + StringDecoder2.decode(""));
    }
}
