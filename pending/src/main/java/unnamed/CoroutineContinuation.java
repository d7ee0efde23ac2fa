package unnamed;

public final class CoroutineContinuation extends ea0 {
    public final VariantApiCall owner;
    public Object result;
    public VariantApiCall ownerCache;
    public int label;

    public CoroutineContinuation(VariantApiCall owner, ea0 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchGenres with this continuation, which resumes from the saved label using
        // result.
        return this.owner.fetchGenres(this);
    }
}
