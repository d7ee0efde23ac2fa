/*
 * Continuation for a suspended postPayload call on a VariantApiCall. On resumption it stores the
 * result, sets label's top bit and re-enters owner.postPayload with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {

    public VariantApiCall delegate;
    public Object result;
    public int label;
    public final VariantApiCall owner;

    public SuspendResumeContinuation(VariantApiCall call, ContinuationImpl continuation) {
        super(continuation);
        this.owner = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.postPayload(null, this);
    }
}
