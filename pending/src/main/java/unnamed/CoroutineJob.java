/*
 * Job lifecycle contract covering start, the active, completed and cancelled checks, cancelling
 * with a cause, joining by suspending a continuation, and completion callbacks or child links
 * returned as handles.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends ContextElement {
    boolean isCompleted();

    CompletionHandle invokeOnCompletion(CompletionCallback callback);

    Object join(SuspendContinuation continuation);

    boolean isActive();

    void cancel(CancellationException cancellationException);

    boolean isCancelled();

    CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, JobCompletionCallback callback);

    ChildLink attachChild(ChildJobRef child);

    CancellationException getCancellationException();

    boolean start();
}
