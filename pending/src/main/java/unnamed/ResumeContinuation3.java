/*
 * Holds the saved state of a suspended runAllSuspend call on its owner and re-enters that call
 * when resumed.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeContinuation3 extends ContinuationBase {
    public Serializable savedKey;
    public final PlatformAdapter owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public ResumeContinuation3(PlatformAdapter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, before handing this object back to
        // runAllSuspend.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runAllSuspend(null, null, this);
    }
}
