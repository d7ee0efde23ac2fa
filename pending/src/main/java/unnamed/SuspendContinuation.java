/*
 * Continuation state for a suspending call on SuspendingOperation: on resume it stores the result,
 * sets label's top bit and calls the owner's run again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {

    public Object result;
    /**
     * invokeSuspend sets only its high bit.
     */
    public int label;
    public final SuspendingOperation this$0;

    public SuspendContinuation(SuspendingOperation owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumed state before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
