/*
 * Singleton executor that runs each task synchronously on the calling thread, rejecting null
 * before running.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum vn0 implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        runnable.run();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DirectExecutor";
    }
}
