/*
 * A three-argument suspend lambda whose fixed state picks one of three behaviours: state 0 passes
 * an AccountInfo through, state 1 maps a ResultEvent to a matching state singleton, and any other
 * state restarts a list refresh on a MyListViewModel. Each invoke builds a fresh task, stores the
 * first argument or the captured view model in its data field, and runs invokeSuspend on that
 * copy. invokeSuspend reads data by the same state switch, so a task's state and data type must
 * always match.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CoroutineTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set once per instance. The MyListViewModel constructor gives 2; 0 and 1 come only through
     * the arity/state constructor, and every value other than 0 or 1 takes the default branches.
     */
    public final int state;
    /**
     * The captured value read by invokeSuspend: an AccountInfo for state 0, a ResultEvent for
     * state 1, and the MyListViewModel for the default state.
     */
    public Object data;

    /**
     * Arity 3 matches Function3; the view model is kept as data for the default branch of
     * invokeSuspend.
     */
    public CoroutineTask(MyListViewModel myListViewModel, Continuation continuation) {
        super(3, continuation);
        this.state = 2;
        this.data = myListViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0: {
                AccountInfo account = (AccountInfo) first;
                ((Boolean) second).getClass();
                Continuation continuation = (Continuation) third;
                new CoroutineTask(3, continuation, 0).data = account;
                ResultKt.throwOnFailure(unit);
                // State 0 returns the account unchanged; the task built just above is not run.
                return account;
            }
            case 1: {
                ResultEvent event = (ResultEvent) first;
                ResultState resultState = (ResultState) second;
                Continuation continuation = (Continuation) third;
                CoroutineTask task = new CoroutineTask(3, continuation, 1);
                task.data = event;
                // The new task carries the event, so its invokeSuspend does the actual mapping.
                return task.invokeSuspend(unit);
            }
            default: {
                FlowCollector collector = (FlowCollector) first;
                Throwable error = (Throwable) second;
                Continuation continuation = (Continuation) third;
                // The collector and throwable are not read; the refresh runs synchronously on a
                // new task and Unit is returned whatever the error was.
                new CoroutineTask((MyListViewModel) this.data, continuation).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object status = null;
        switch (this.state) {
            case 0: {
                AccountInfo account = (AccountInfo) this.data;
                // throwOnFailure rethrows when result holds a failure, so a failed resume never
                // reaches the return.
                ResultKt.throwOnFailure(result);
                return account;
            }
            case 1: {
                ResultEvent event = (ResultEvent) this.data;
                ResultKt.throwOnFailure(result);
                // Each event subtype maps to one singleton, e.g. a PendingEvent yields
                // PendingState.INSTANCE; any other subtype goes to WhenBranches.fail, and null is
                // returned if that call returns.
                if (event instanceof SuccessEvent) {
                    status = SuccessState.INSTANCE;
                } else if (event instanceof PendingEvent) {
                    status = PendingState.INSTANCE;
                } else if (event instanceof ErrorEvent) {
                    status = ErrorState.INSTANCE;
                } else {
                    WhenBranches.fail();
                }
                return status;
            }
            default: {
                ResultKt.throwOnFailure(result);
                MyListViewModel viewModel = (MyListViewModel) this.data;
                // Cancelling the previous job first means at most one refresh started from this
                // path is running, since refreshJob is overwritten with the new launch.
                Job job = viewModel.refreshJob;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListRefreshTask(viewModel, null, 8));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The caller must set data after construction, matching the type this state expects.
     */
    public CoroutineTask(int arity, Continuation continuation, int state) {
        super(arity, continuation);
        this.state = state;
    }
}
