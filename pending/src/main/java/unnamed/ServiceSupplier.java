/*
 * A supplier whose value is derived from another supplier, chosen by kind. Kind 0 unwraps a client
 * from the held client holder. Any other kind schedules a new timeout task on the holder's
 * executor to fire after 10000 ms and returns it paired with the scheduled future.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ServiceSupplier implements ValueSupplier {
    public final int kind;
    public final ValueSupplier supplier;

    public ServiceSupplier(ValueSupplier supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueSupplier supplier = this.supplier;
        switch (kind) {
            case 0:
                Object sentinel = ProcessFlags.sentinel;
                return (ServiceClient) ((ClientHolder) supplier.get()).getClient();
            default:
                SchedulerHolder holder = (SchedulerHolder) supplier.get();
                TaskCallback callback = TaskCallback.INSTANCE;
                TimeoutTask task = new TimeoutTask(callback);
                return new ScheduledTask(task, holder.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS));
        }
    }
}
