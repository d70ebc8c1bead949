package unnamed;

import android.util.Log;

public class OriginTrackingRunnable implements Runnable {
    public final Runnable runnable;
    public final String name;
    public final String originStackTrace;

    public OriginTrackingRunnable(Runnable runnable2, String str) {
        this.runnable = runnable2;
        this.name = str;
        this.originStackTrace = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Throwable th) {
            Logger.getInstance().log(1, StringBuilderUtil.of("Thread:").append(this.name).append(" exception\n").append(this.originStackTrace).toString(), th);
        }
    }
}
