package unnamed;

import kotlinx.coroutines.Job;

/** A coroutine's {@link Job} (kotlinx.coroutines), as the helpers hand it around. */
public final class CoroutineJob {
    public final Job job;

    public CoroutineJob(Job job) {
        this.job = job;
    }
}
