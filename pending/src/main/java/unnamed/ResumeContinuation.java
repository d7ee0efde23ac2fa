package unnamed;

public final class ResumeContinuation extends ea0 {
    public final VariantApiCall owner2;
    public VariantApiCall owner;
    public Object result;
    public int state;

    public ResumeContinuation(VariantApiCall profileApiCall, ea0 continuation) {
        this.owner2 = profileApiCall;
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Following the Kotlin suspend pattern, setting the sign bit of state marks this call as a
        // resumption before re-entering.
        this.state |= Integer.MIN_VALUE;
        return this.owner2.fetchWithQueryFifth(null, this);
    }
}
