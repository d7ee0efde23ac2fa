package unnamed;

public final class ErrorForwardingFuture extends CompletionNode {

    public final SuspendFunction1 callback;

    public ErrorForwardingFuture(SuspendFunction1 callback) {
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
