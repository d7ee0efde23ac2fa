package unnamed;

public final class SuspendingCall extends ea0 {
    public Object result;
    public int state;
    public final l25 owner;

    public SuspendingCall(final l25 owner, final ea0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // Sets the top bit of state and keeps the lower bits before owner.c gets this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
