/*
 * On each get call, builds a new single-thread scheduled executor from the p5.b thread factory. It
 * wraps the executor in mp2 unless it already is one.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements hb4 {
    /**
     * This one instance is shared, but every get call still makes a fresh executor.
     */
    public static final ScheduledExecutorProvider INSTANCE = new ScheduledExecutorProvider();

    @Override
    public final Object get() {
        Object loaded = fq5.j;
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(p5.b);
        if (newSingleThreadScheduledExecutor instanceof mp2) {
            return (mp2) newSingleThreadScheduledExecutor;
        }
        return new mp2(newSingleThreadScheduledExecutor);
    }
}
