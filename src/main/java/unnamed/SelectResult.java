package unnamed;

import kotlinx.coroutines.Job;

public final class SelectResult {
    public final Job job;
    public final Throwable cause;
    public final Object select;
    public final Object value;

    public SelectResult(Job job2, Throwable th, Object selectObj, Object obj) {
        this.job = job2;
        this.cause = th;
        this.select = selectObj;
        this.value = obj;
    }
}
