/*
 * Pairs a runnable with an executor and carries a mutable next reference so pairs can be chained;
 * EMPTY holds nulls for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair {
    public static final ExecutorPair EMPTY = new ExecutorPair(null, null);
    public final Executor executor;
    public ExecutorPair next;
    public final Runnable runnable;

    public ExecutorPair(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

}
