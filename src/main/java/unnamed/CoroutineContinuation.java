/*
 * Continuation for VariantApiCall.fetchGenres: invokeSuspend stores the resumed result, updates
 * label and calls fetchGenres with itself so that it resumes from the recorded state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public final VariantApiCall owner;
    public Object result;
    public VariantApiCall ownerCache;
    public int label;

    public CoroutineContinuation(VariantApiCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchGenres(this);
    }
}
