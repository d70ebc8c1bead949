/*
 * Name and version are fixed at construction. The exception-log flag starts on and is volatile, so
 * a change made on one thread is seen by others. There is no equals or hashCode, so maps keyed by
 * SdkInfo, such as the one in OptRecordLog, match by identity.
 */
package unnamed;

/** The navigation SDK's name and version, as sent with its cloud-config and log requests. */
public final class SdkInfo {
    public final String name;
    public final String version;
    private volatile boolean exceptionLogEnabled = true;

    public SdkInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public void setExceptionLogEnabled(boolean enabled) {
        exceptionLogEnabled = enabled;
    }

    public boolean isExceptionLogEnabled() {
        return exceptionLogEnabled;
    }
}
