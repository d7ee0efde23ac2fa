/*
 * A continuation that, when resumed, stores the resumed value, sets the top bit of state and
 * re-enters owner.c with itself, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
    public Object result;
    public int state;
    public final l25 owner;

    public SuspendingCall(final l25 owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
