/*
 * Holds the paused state of a call to VariantApiCall.fetchWithQuery: the resumed result and the
 * label bits.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public final VariantApiCall function;
    public int labelBits;
    public Object result;
    public VariantApiCall lastFunction;

    public SuspendingContinuation(final VariantApiCall function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // On resume, the result is stored and the top bit of labelBits is set before
        // fetchWithQuery is entered again with this continuation and a null first argument.
        this.labelBits |= Integer.MIN_VALUE;
        return function.fetchWithQuery(null, this);
    }
}
