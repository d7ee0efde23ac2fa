/*
 * Wraps a coroutine context as a scope that can be closed. close cancels the context's Job if it
 * has one and otherwise does nothing, so try-with-resources ends the coroutines that are children
 * of that Job.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {
    public final CoroutineContext scope;

    public CoroutineScopeCloser(CoroutineContext context) {
        // Rejects a null context at construction.
        context.getClass();
        this.scope = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope;
    }

    @Override
    public final void close() {
        Job coroutineJob = this.scope.get(Job.Key);
        if (coroutineJob != null) {
            // Cancels with no cause, so the children see a plain CancellationException.
            coroutineJob.cancel(null);
        }
    }
}
