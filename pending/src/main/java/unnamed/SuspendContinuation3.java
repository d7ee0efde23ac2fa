package unnamed;

public final class SuspendContinuation3 extends ea0 {
    public ContinuationHelper delegate;
    public int flags;
    public FragmentHolder stateMachine;
    public Object result;

    public SuspendContinuation3(final ca0 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The result is stored and the top bit of flags is set before suspendOrReturn re-enters
        // with this continuation.
        this.flags |= Integer.MIN_VALUE;
        return CoroutineSupport.suspendOrReturn(null, this);
    }
}
