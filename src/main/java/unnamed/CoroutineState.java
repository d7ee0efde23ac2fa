/*
 * Holds suspension state for fetchWithQueryFourth. invokeSuspend saves the resumed result, sets
 * the top bit of label, and calls the function again with this object so it can continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public VariantApiCall continuation;

    public Object result;

    public int label;

    public final VariantApiCall owner;

    public CoroutineState(VariantApiCall owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWithQueryFourth(null, this);
    }
}
