package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state for a suspended fetchAccountInfo call on its owner.
 */
public final class ResultContinuation4 extends ContinuationImpl {
    public VariantApiCall L$0;
    public Object result;
    public int label;

    public final VariantApiCall owner;

    public ResultContinuation4(VariantApiCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resumed result, flags the continuation as resumed and re-enters the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so the call reuses it
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.fetchAccountInfo(this);

        return obj2;
    }
}
