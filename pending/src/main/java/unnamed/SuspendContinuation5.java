/*
 * Continuation that lets Channel2.receiveResult resume after suspending and wraps a finished value
 * in a ChannelOutcome.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Object result;
    public final Channel2 channel;
    public int label;

    public SuspendContinuation5(Channel2 channel, ContinuationImpl completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering receiveResult with this same
        // continuation; the suspended marker passes through unwrapped.
        this.label |= Integer.MIN_VALUE;
        Object outcome = Channel2.receiveResult(this.channel, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ChannelOutcome(outcome);
    }
}
