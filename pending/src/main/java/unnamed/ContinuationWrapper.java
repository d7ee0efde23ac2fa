package unnamed;

public final class ContinuationWrapper extends ea0 {

    public int stateFlags;
    public MobileApiClient savedOwner;
    public final MobileApiClient delegate;
    public Object result;

    public ContinuationWrapper(MobileApiClient client, ea0 continuation) {
        super(continuation);
        this.delegate = client;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Stores the resumed result and sets the sign bit of stateFlags. It then re-enters
        // fetchCurrentUser with this same object.
        this.stateFlags = Integer.MIN_VALUE | this.stateFlags;
        return this.delegate.fetchCurrentUser(this);
    }
}
