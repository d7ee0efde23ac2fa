package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * ScheduledFuture whose delay and ordering come from an inner task that the resolver creates
 * around a TaggedHolder referring to this future.
 */
public final class vl0 extends j1 implements ScheduledFuture {
    public final ScheduledFuture y;

    public vl0(ul0 resolver) {
        this.y = resolver.b(new TaggedHolder(16, this));
    }

    @Override
    public final void b() {
        // Cancels the inner task, passing true only when the stored result r is a d1 whose flag a
        // is set.
        boolean z = false;
        Object obj = this.r;
        ScheduledFuture scheduledFuture = this.y;
        if ((obj instanceof d1) && ((d1) obj).a) {
            z = true;
        }
        scheduledFuture.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.y.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.y.getDelay(timeUnit);
    }
}
