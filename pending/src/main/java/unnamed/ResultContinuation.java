package unnamed;

public final class ResultContinuation extends ea0 {
    public int label;
    public Object result;
    public final PendingOperation caller;

    public ResultContinuation(PendingOperation caller, ca0 completion) {
        super(completion);
        this.caller = caller;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the sign bit of label as a flag, leaving the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.caller.execute(null, this);
    }
}
