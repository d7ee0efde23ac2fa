/*
 * Thread factory whose kind picks the thread it creates. Kind 0 wraps the task in a
 * PriorityRunnable on a thread named for active resources, kinds 1 and 2 build a NamedThread (2
 * with a fonts name), and any other value, including DEFAULT_FACTORY's 3, gives a plain Thread
 * with a flag name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PooledThreadFactory implements ThreadFactory {
    public static final PooledThreadFactory DEFAULT_FACTORY = new PooledThreadFactory(3);
    public final int kind;

    public PooledThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new PriorityRunnable(runnable, 0), "glide-active-resources");
            case 1:
                return new NamedThread(runnable);
            case 2:
                return new NamedThread(runnable, "fonts-androidx");
            default:
                Object marker = ProcessFlags.initMarker;
                return new Thread(runnable, "ProcessStablePhenotypeFlag");
        }
    }
}
