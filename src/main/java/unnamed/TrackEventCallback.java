/*
 * Callback that receives the context, event name and properties of each tracked event.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件回调
 *
 */
public interface TrackEventCallback {

    void onTrackEvent(Context context, String eventName, JSONObject eventProperties);

}
