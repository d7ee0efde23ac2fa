/*
 * Holds the state of the suspend function CounterReceiver.process across suspension: two spilled
 * FileOutputStream locals, the last result and the resume label.
 */
package unnamed;

import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public FileOutputStream L$1;
    public FileOutputStream L$2;
    public Object result;
    public int label;
    public final CounterReceiver this$0;

    public ResultContinuation3(CounterReceiver this$0, ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, so process continues from this object's saved state
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
