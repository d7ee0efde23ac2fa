/*
 * Lifecycle callbacks for a task, each given its id and TaskInfo: start, progress, failure,
 * cancellation, result.
 */
package unnamed;

public interface TaskEventListener {
    void onStarted(int taskId, TaskInfo task);

    void onFailed(int taskId, TaskInfo task, Exception e);

    void onProgress(int taskId, TaskInfo task, int progress);

    void onCancelled(int taskId, TaskInfo task);

    void onResult(int taskId, TaskInfo task, OutcomeFactory result);
}
