/*
 * Both public requests queue a NaviTask that calls fetch on the executor's thread and hands any
 * result straight to the callback on that same thread. requestConfig only delivers the result,
 * while refreshConfig first stores the sections JSON in preferences under CACHE_KEY. fetch returns
 * null on every failure (no address, a non-200 status or any exception), and both requests then
 * stay silent. parseBoolean turns the service's loosely typed flags into booleans.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The navigation SDK's cloud config: sections of settings fetched by id from the config service
 * whose address the manifest's meta-data {@value #URL_SETTING} gives. A request is a form
 * {@code sdk, version, ids} (ids separated by ';', none for all); the answer is
 * {@code {"exception":{"able":..},"sections":{id: {...}}}}. Requests run off the caller's thread.
 */
public final class CloudConfigManager {

    static final String URL_SETTING = "com.zallerix.map.CLOUD_CONFIG_URL";
    /**
     * The preference key for the last refreshed sections, written only by refreshConfig as the
     * sections object's JSON text.
     */
    private static final String CACHE_KEY = "cloud_config_cache";

    private CloudConfigManager() {
    }

    public interface ConfigCallback {
        void onConfigResult(ConfigResult result);
    }

    /** One answer of the service: the exception-log switch, if sent, and the sections by id. */
    public static final class ConfigResult {
        public ExceptionConfig exception;
        public JSONObject json;

        public static final class ExceptionConfig {
            public boolean enabled;
        }
    }

    /** Asks for the sections {@code ids}; the callback gets the answer (nothing on failure). */
    public static void requestConfig(Context context, SdkInfo sdkInfo, String ids, ConfigCallback callback) {
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public void runTask() {
                ConfigResult result = fetch(context, sdkInfo, ids);
                // A failed fetch and a null callback both end the task with nothing delivered.
                if (result != null && callback != null) {
                    callback.onConfigResult(result);
                }
            }
        });
    }

    /** Fetches the sections {@code ids} (all for null) again and keeps them as the local copy. */
    public static void refreshConfig(Context context, SdkInfo sdkInfo, String ids, ConfigCallback callback) {
        TaskExecutor.getInstance().execute(new NaviTask() {
            @Override
            public void runTask() {
                ConfigResult result = fetch(context, sdkInfo, ids);
                if (result == null) {
                    return;
                }
                // The copy is stored before the callback runs, so the callback can already read
                // it. result.json is never null here, because fetch substitutes an empty object.
                PrefsHelper.putString(context, CACHE_KEY, result.json.toString());
                if (callback != null) {
                    callback.onConfigResult(result);
                }
            }
        });
    }

    /** "1" or "true" is true, "0" or "false" is false (any case); anything else is the default. */
    public static boolean parseBoolean(String text, boolean defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        // The text is trimmed and lower-cased in the root locale, so " TRUE " reads as true and
        // "yes" falls back to the default.
        switch (text.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
                return true;
            case "0":
            case "false":
                return false;
            default:
                return defaultValue;
        }
    }

    /** The service address, or null when the manifest names none. */
    static String serviceUrl(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data gives a null bundle, and then there is no address.
            return metaData == null ? null : metaData.getString(URL_SETTING);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static ConfigResult fetch(Context context, SdkInfo sdkInfo, String ids) {
        String url = serviceUrl(context);
        // Without an address, no request is made.
        if (url == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Allows ten seconds each for connecting and for reading the answer.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // A null ids is sent as an empty value, which the service takes as all sections.
            String form = "sdk=" + URLEncoder.encode(sdkInfo.name, "UTF-8")
                    + "&version=" + URLEncoder.encode(sdkInfo.version, "UTF-8")
                    + "&ids=" + URLEncoder.encode(ids == null ? "" : ids, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 yields null without the body being read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            JSONObject answer;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Collects the body in 4096-byte chunks before parsing it as UTF-8 JSON.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                answer = new JSONObject(body.toString("UTF-8"));
            }
            ConfigResult result = new ConfigResult();
            JSONObject exception = answer.optJSONObject("exception");
            // ExceptionConfig stays null when the answer has no "exception" object. When it has
            // one without "able", optString gives "" and the flag defaults to true.
            if (exception != null) {
                result.exception = new ConfigResult.ExceptionConfig();
                result.exception.enabled = parseBoolean(exception.optString("able"), true);
            }
            result.json = answer.optJSONObject("sections");
            // An answer without "sections" becomes an empty object, so callers and the cache write
            // always get a JSON object.
            if (result.json == null) {
                result.json = new JSONObject();
            }
            return result;
        } catch (Exception e) {
            ErrorReporter.logException(e, "CloudConfigManager", "fetch");
            return null;
        }
    }
}
