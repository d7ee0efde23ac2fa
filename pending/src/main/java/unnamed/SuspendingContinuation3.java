package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public Ref.ObjectRef job;

    public SuspendingContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit in label marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return DelayHelper.I(0L, null, this);
    }
}
