/*
 * Coroutine continuation for RetryingLoader.loadWithRetry. On resume, it stores the resumed value
 * and re-enters loadWithRetry with 0, null and itself.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWithRetryContinuation extends ContinuationImpl {
    public RetryingLoader caller;
    public List items;
    public int labelBits;
    public Object lastResult;
    public int stateBits;
    public final RetryingLoader owner;

    public LoadWithRetryContinuation(RetryingLoader retryingLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = retryingLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Here the sign bit goes into stateBits, not labelBits; only bit 31 is set.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadWithRetry(0, null, this);
    }
}
