/*
 * Continuation for a suspending collect call on TrackingSource. When resumed, it records the
 * result, flags the label and calls collect again with itself, so collect can pick up from the
 * saved label and item.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TrackingContinuation extends ContinuationImpl {
    public TrackedValue savedItem;
    public Object result;
    public int label;
    public final TrackingSource source;

    public TrackingContinuation(TrackingSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the state machine as resumed before re-entering it.
        this.label |= 0x80000000;
        return this.source.collect(null, this);
    }
}
