/*
 * Coroutine continuation for SuspendTask.execute. On resume, it saves the resumed value and calls
 * execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendTaskContinuation extends ContinuationImpl {
    public SuspendTask caller;
    public Object lastResult;
    public int labelBits;
    public final SuspendTask owner;

    public SuspendTaskContinuation(SuspendTask suspendTask, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets only bit 31, leaving the lower bits of labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
