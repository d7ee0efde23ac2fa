/*
 * Continuation for a suspending emit call on SuspendEmitter. When resumed, it records the result,
 * flags the label and calls emit again with itself, so emit can pick up from the saved label and
 * fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public Object savedValue;
    public StateHolder delegate;
    public Object result;
    public int label;
    public final SuspendEmitter emitter;

    public SuspendContinuation6(SuspendEmitter emitter, ContinuationImpl completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the state machine as resumed before re-entering it.
        this.label |= 0x80000000;
        return this.emitter.emit(null, this);
    }
}
