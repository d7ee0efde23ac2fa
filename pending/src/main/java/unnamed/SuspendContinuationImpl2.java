/*
 * Holds the suspended state for one call of the owner EventSource. invokeSuspend stores the
 * resumed result, sets the sign bit of label, and re-enters owner.invoke with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl2
extends ContinuationImpl {
    public EventSource source;
    public SuspendState state;
    public Object result;
    public int label;
    public final EventSource owner;

    public SuspendContinuationImpl2(EventSource function2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = function2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
