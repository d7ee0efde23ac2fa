/*
 * Holds the suspended state of owner.readBytes between resumptions. Its fields keep the buffer,
 * the open stream, the last result and the state label across suspension points.
 */
package unnamed;

import java.io.FileInputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadFileContinuation extends ContinuationImpl {
    public Object buffer;
    public FileInputStream input;
    public Object value;
    public int state;
    public final FileSource owner;

    public ReadFileContinuation(FileSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of state so readBytes can tell a resumption from a fresh call.
        this.state |= Integer.MIN_VALUE;
        // Re-enters readBytes with this continuation, which carries on from the saved state.
        return this.owner.readBytes(this);
    }
}
