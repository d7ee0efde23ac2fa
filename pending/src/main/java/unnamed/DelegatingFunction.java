/*
 * Forwards each apply call to whatever delegate.function holds at the time of the call, cast to
 * ec1, and returns its result.
 */
package unnamed;

public final class DelegatingFunction implements ec1 {
    public final FunctionHolder delegate;
    public final Object tag;

    public DelegatingFunction(Object tag, FunctionHolder delegate) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ec1) delegate.function).apply(obj);
    }
}
