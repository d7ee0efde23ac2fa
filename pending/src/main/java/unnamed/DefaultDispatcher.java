/*
 * Shared default dispatcher whose static initializer builds one scheduler from SchedulerConfig's
 * core and maximum pool sizes, idle keep-alive and name. Both dispatch overrides hand the block to
 * that scheduler, differing only in the flag passed (6 or 2), and the dispatcher cannot be closed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public final class DefaultDispatcher extends BaseDispatcher {

    public static final DefaultDispatcher instance;
    public hb0 scheduler;

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long idleWorkerKeepAlive = SchedulerConfig.idleWorkerKeepAlive;
        String schedulerName = SchedulerConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        // The scheduler is set before instance is published, so readers of instance never see it
        // without one.
        defaultDispatcher.scheduler = new hb0(corePoolSize, maxPoolSize, idleWorkerKeepAlive, schedulerName);
        instance = defaultDispatcher;
    }
    @Override
    public void N(CoroutineContext context, Runnable block) {
        hb0.j(scheduler, block, 6);
    }

    @Override
    public void O(CoroutineContext context, Runnable block) {
        hb0.j(scheduler, block, 2);
    }

    @Override
    public AbstractDispatcher Q(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above the core pool size returns this dispatcher unchanged; e.g. with a
        // core size of 4, Q(8) returns this while Q(2) goes to the superclass.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return this;
        }
        return super.Q(parallelism);
    }
    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
    public String toString() {
        return "Dispatchers.Default";
    }
}
