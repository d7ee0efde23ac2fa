/*
 * Holds suspension state for MobileApiClient.fetchByIdentifier: on resume it stores the result,
 * sets the top bit of label, and calls fetchByIdentifier again with itself as the continuation and
 * null as the first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl extends ContinuationImpl {
    public MobileApiClient client;
    public Object result;
    public int label;
    public final MobileApiClient this$0;

    public SuspendContinuationImpl(MobileApiClient mobileApiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mobileApiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.fetchByIdentifier(null, this);
    }
}
