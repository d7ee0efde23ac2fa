package unnamed;

/**
 * Forwards results and d() to delegate, while m() reports its own context instead.
 */
public final class ContinuationDelegate implements ca0, kb0 {
    public final tz delegate;
    public final ya0 context;

    public ContinuationDelegate(tz delegate, ya0 context) {
        this.delegate = delegate;
        this.context = context;
    }
    @Override
    public final kb0 d() {
        return delegate;
    }
    @Override
    public final void e(Object obj) {
        delegate.e(obj);
    }
    @Override
    public final ya0 m() {
        return context;
    }
}
