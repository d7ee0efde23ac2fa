package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {
    public final ya0 scope;

    public CoroutineScopeCloser(ya0 context) {
        context.getClass();
        this.scope = context;
    }

    @Override
    public final ya0 r() {
        return this.scope;
    }

    /**
     * Cancels the job held in the scope. A scope without one makes close a no-op.
     */
    @Override
    public final void close() {
        CoroutineJob coroutineJob = (CoroutineJob) this.scope.E(AppUtils.typeThirteen);
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
    }
}
