/*
 * Coroutine continuation for ApiService2.sendWatchTimeLog. On resume, it stores the resumed value
 * in lastResult and re-enters that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendWatchTimeLogContinuation extends ContinuationImpl {
    public ApiService2 caller;
    public Object lastResult;
    public int labelBits;
    public final ApiService2 owner;

    public SendWatchTimeLogContinuation(ApiService2 apiService2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = apiService2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so the lower bits of labelBits are kept.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.sendWatchTimeLog(null, null, 0L, 0L, null, 0L, null, null, this);
    }
}
