/*
 * Maps a value to a PendingResult by one of three operations chosen by kind, casting target to the
 * type that kind expects. Kind 0 inspects a TaskEvent and may trigger a refresh. Kind 1 runs
 * TaskArgs on an executor and returns the future. Any other kind wraps the future supplied by a
 * TaskHolder.
 */
package unnamed;

public final class TaskFunction implements AsyncMapper {
    // Selects which of the operations below this instance performs
    public final int kind;
    public final Object target;

    public TaskFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final PendingResult apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Refresher refresher = (Refresher) target;
                int code = ((TaskEvent) value).code;
                // Refreshes only for the listed codes, and only while connectivity reports
                // offline; every other event is ignored, and the result is Empty.INSTANCE either
                // way.
                if ((code == 29501 || code == 29537 || code == 29538 || code == 29539 || code == 29540
                        || code == 29541 || code == 29542 || code == 29543 || code == 29544)
                        && !refresher.connectivity.isOnline()) {
                    refresher.refresh();
                }
                return Empty.INSTANCE;
            }
            case 1: {
                TaskSource taskSource = (TaskSource) target;
                TaskRunnable runnable = new TaskRunnable(taskSource, (TaskArgs) value);
                TaskExecutor taskExecutor = taskSource.executorProvider.provide();
                // The same TaskFuture is both submitted to the executor and returned, so the
                // caller observes the runnable's completion through it.
                TaskFuture future = new TaskFuture(runnable);
                taskExecutor.execute(future);
                return future;
            }
            default: {
                TaskHolder holder = (TaskHolder) target;
                return FutureUtils.wrap((PendingResult) holder.futureSupplier.get());
            }
        }
    }
}
