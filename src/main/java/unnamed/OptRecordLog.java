/*
 * Holds one flags object per SdkInfo, made on the first get and kept for the life of the process.
 * SdkInfo has no equals, so entries are matched by identity.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The operation-record log of one SDK: whether it is written, and whether it is filtered. */
public final class OptRecordLog {

    private static final Map<SdkInfo, OptRecordLog> LOGS = new ConcurrentHashMap<>();

    /**
     * volatile so that a value set on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile boolean logOptRecord;
    private volatile boolean filtered;

    private OptRecordLog() {
    }

    public static OptRecordLog get(SdkInfo sdkInfo) {
        // computeIfAbsent creates at most one instance per key, even when calls race.
        return LOGS.computeIfAbsent(sdkInfo, info -> new OptRecordLog());
    }

    public void setLogOptRecord(Context context, boolean enabled, boolean filter) {
        logOptRecord = enabled;
        filtered = filter;
    }

    public boolean isLogOptRecord() {
        return logOptRecord;
    }

    public boolean isFiltered() {
        return filtered;
    }
}
