/*
 * Holds the state of the suspend function MobileApiClient.sendContentProgress across suspension:
 * one spilled client reference, the last result and the resume label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {
    public MobileApiClient L$1;
    public Object result;
    public int label;
    public final MobileApiClient this$0;

    public ChannelContinuation(MobileApiClient mobileApiClient, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mobileApiClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells sendContentProgress to resume from the saved label rather than begin
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendContentProgress(null, null, 0L, 0L, this);
    }
}
