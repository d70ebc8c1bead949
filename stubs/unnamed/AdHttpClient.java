package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad server's event API, which is not rebuilt here: a request with an ad id is
 * accepted and answered with what it carried; one without is refused. Answers come on a background thread.
 */
public final class AdHttpClient {

    public interface Success {
        void onResponse(JSONObject response);
    }

    public interface Failure {
        void onError(Exception error);
    }

    private final Context context;

    public AdHttpClient(Context context) {
        this.context = context;
    }

    public void send(int requestType, String adId, String objectId, String reason, String actionId,
                     Success success, Failure failure) {
        BackgroundExecutor.execute(() -> {
            if (adId == null || adId.isEmpty()) {
                failure.onError(new IllegalArgumentException("no ad id"));
                return;
            }
            try {
                success.onResponse(new JSONObject().put("requestType", requestType).put("adId", adId)
                        .put("objectId", objectId).put("reason", reason).put("actionId", actionId));
            } catch (JSONException e) {
                failure.onError(e);
            }
        });
    }
}
