/*
 * Coroutine continuation for VariantApiCall.fetchEpg. On resume, it stores the resumed value and
 * re-enters fetchEpg with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchEpgContinuation extends ContinuationImpl {
    public VariantApiCall caller;
    public Object lastResult;
    public int labelBits;
    public final VariantApiCall owner;

    public FetchEpgContinuation(VariantApiCall client, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets bit 31 only; the other bits of labelBits stay as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchEpg(this);
    }
}
