/*
 * CoroutineContext wrapper in which lookups, folds and key removal all answer from the wrapped
 * context. None of these methods reads the stored error.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Delegates every operation to {@link #delegate} and keeps the exception it was created for.
 */
public final class FailureContext implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public FailureContext(CoroutineContext delegate, Throwable error) {
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public Element get(Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return delegate.minusKey(key);
    }

    /**
     * The result comes from the delegate alone, so the returned context no longer carries this
     * wrapper or its error.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
