/*
 * Continuation that resumes VariantApiCall.setAdVisible after it suspends.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final VariantApiCall host;
    public VariantApiCall next;

    public SuspendingContinuation2(VariantApiCall variant, ContinuationImpl continuation) {
        super(continuation);
        this.host = variant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the top bit of label and re-enters setAdVisible with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.host.setAdVisible(0, false, 0L, this);
    }
}
