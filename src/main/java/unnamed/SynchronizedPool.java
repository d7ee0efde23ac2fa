/*
 * A SimplePool of bounded size whose acquire and release both run under one private lock, so
 * several threads can share the pool without interleaving its internal updates.
 */
package unnamed;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
    public final Object lock;

    public SynchronizedPool(int maxSize) {
        super(maxSize);
        lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object instance;
        synchronized (lock) {
            instance = super.acquire();
        }
        return instance;
    }

    @Override
    public final boolean release(Object instance) {
        boolean released;
        synchronized (lock) {
            released = super.release(instance);
        }
        return released;
    }
}
