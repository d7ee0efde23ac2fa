/*
 * Suspension frame for MobileApiClient.fetchCurrentUser. When resumed, invokeSuspend stores the
 * result, sets the sign bit of stateFlags and calls fetchCurrentUser again with this same frame,
 * so the suspended call picks up from its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {

    public int stateFlags;
    public MobileApiClient savedOwner;
    public final MobileApiClient delegate;
    public Object result;

    public ContinuationWrapper(MobileApiClient client, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags = Integer.MIN_VALUE | this.stateFlags;
        return this.delegate.fetchCurrentUser(this);
    }
}
