/*
 * Async transform step: the stored function maps the input value to a new future, which is
 * rejected if null, and setDelegate makes this future complete with that returned future.
 */
package unnamed;

public final class AsyncFunctionTransform extends TransformFuture {
    public AsyncFunctionTransform(PendingFuture pendingFuture, Object obj) {
        super(pendingFuture, obj);
    }

    @Override
    public final Object transform(Object obj, Object obj2) {
        AsyncTransform function = (AsyncTransform) obj;
        PendingFuture apply = function.apply(obj2);
        Checks.checkNotNull(apply, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function);
        return apply;
    }

    @Override
    public final void setDelegate(Object obj) {
        setFuture((PendingFuture) obj);
    }
}
