/*
 * Continuation for ButtonText.resume: invokeSuspend stores the delivered result, sets the sign bit
 * of label and calls ButtonText.resume again with this object, whose fields carry its state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public int label;


    public Function0 onFinished;
    public Object result;

    public ResumeContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ButtonText.resume(null, null, this);
    }
}
