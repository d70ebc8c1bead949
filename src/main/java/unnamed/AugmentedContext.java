package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context that a job can be added to. */
public final class AugmentedContext {
    public final CoroutineContext context;

    public AugmentedContext(CoroutineContext context) {
        this.context = context;
    }
}
