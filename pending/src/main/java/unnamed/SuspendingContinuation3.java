package unnamed;

public final class SuspendingContinuation3 extends ea0 {
    public int label;
    public Object result;
    public StateMachineOwner job;

    public SuspendingContinuation3(ca0 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object result2) {
        this.result = result2;
        // The sign bit in label marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return DelayHelper.I(0L, null, this);
    }
}
