/*
 * Holds one static queue shared process-wide; ConcurrentLinkedQueue allows concurrent add and
 * poll.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ObjectPool {
    public static final ConcurrentLinkedQueue pool = new ConcurrentLinkedQueue();
}
