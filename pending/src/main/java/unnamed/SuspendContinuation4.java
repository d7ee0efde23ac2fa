/*
 * Continuation for a suspended fetch on owner. Each resumption stores the result, sets the sign
 * bit of label and calls fetch again with this continuation, so fetch can pick up where it
 * stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final Providers owner;
    public Object result;
    public int label;

    public SuspendContinuation4(Providers owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(0L, null, null, this);
    }
}
