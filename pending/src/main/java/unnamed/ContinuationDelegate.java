/*
 * Wraps a tz so it can serve as a Continuation with a separately chosen context: resumeWith hands
 * each result to delegate.e, and d() returns that same delegate.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Forwards results and d() to delegate, while m() reports its own context instead.
 */
public final class ContinuationDelegate implements Continuation, kb0 {
    public final tz delegate;
    /**
     * Reported by getContext; the delegate's own context is not consulted.
     */
    public final CoroutineContext context;

    public ContinuationDelegate(tz delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }
    @Override
    public final kb0 d() {
        return delegate;
    }
    @Override
    public final void resumeWith(Object obj) {
        delegate.e(obj);
    }
    @Override
    public final CoroutineContext getContext() {
        return context;
    }
}
