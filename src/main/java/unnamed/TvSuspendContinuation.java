package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TvSuspendContinuation extends ContinuationImpl {

    public final TaskDispatcher outer;

    public int labelState;

    public Object result;

    public TaskDispatcher cachedItems;

    public List cachedList;

    public TvSuspendContinuation(TaskDispatcher taskDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.outer = taskDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelState marks this call as a resume. syncAll is then re-entered with
        // the stored result.
        this.labelState |= Integer.MIN_VALUE;
        return TaskDispatcher.syncAll(this.outer, null, this);
    }
}
