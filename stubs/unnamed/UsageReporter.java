package unnamed;

import android.content.Context;

/**
 * Stand-in for the map SDK's usage statistics record (sent to the provider's statistics service,
 * which is not rebuilt here): one record of an SDK's name, version and event code with its JSON.
 */
public final class UsageReporter {
    public final Context context;
    public final String sdkName;
    public final String sdkVersion;
    public final String eventCode;
    public volatile String json;

    public UsageReporter(Context context, String sdkName, String sdkVersion, String eventCode) {
        this.context = context;
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
        this.eventCode = eventCode;
    }

    public void report(String content) {
        json = content;
    }
}
