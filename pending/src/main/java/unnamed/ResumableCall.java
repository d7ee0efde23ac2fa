/*
 * Continuation that stores the value it is resumed with, sets the sign bit of flags, then
 * re-enters the executor's execute with this same object, which carries the stored result.
 */
package unnamed;

public final class ResumableCall extends SuspendContinuation {
    public Object result;
    public int flags;
    public final Providers executor;

    public ResumableCall(Providers providers, SuspendContinuation completion) {
        super(completion);
        this.executor = providers;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.executor.execute(this);
    }
}
