/*
 * Completion node that cannot be cancelled and passes the throwable of any failure to the given
 * callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ErrorForwardingFuture extends CompletionNode {

    public final Function1 callback;

    public ErrorForwardingFuture(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onFailure(Throwable t) {
        callback.invoke(t);
    }
}
