/*
 * Holds the suspended state of a call into SuspendSource.run. hasNextLine stores the resumed value
 * in result, sets the top bit of label, and re-enters run with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends ContinuationBase {
    public Object savedState;
    public Object result;
    public int label;
    public final /* synthetic */ SuspendSource source;

    public CollectorContinuation(SuspendSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object hasNextLine(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.source.run(null, this);
    }
}
