/*
 * Continuation that lets ProgressState.process resume after it suspends; its fields hold the label
 * and the values kept across suspension points. invokeSuspend saves the result and sets the top
 * bit of label before calling process again with this object.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateMachineContinuation extends ContinuationImpl {
    public CoroutineJob state;
    public int label;
    public Object result;
    public final MutableSharedFlow repository;
    public MutableSharedFlow receiver;
    public Collector collector;
    public SuspendAction2 flow;

    public StateMachineContinuation(MutableSharedFlow repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ProgressState.process(this.repository, null, this);
    }
}
