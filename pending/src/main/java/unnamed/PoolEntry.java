/*
 * Supplies PoolEntry objects, taking one from a shared pool built with 20 and constructing a fresh
 * one only when the pool returns null.
 */
package unnamed;

public final class PoolEntry {
    public static final ObjectPool POOL = new ObjectPool(20);
    public PoolNode head;
    public int size;
    public PoolNode tail;

    public static PoolEntry obtain() {
        PoolEntry poolEntry = (PoolEntry) POOL.acquire();
        return poolEntry == null ? new PoolEntry() : poolEntry;
    }
}
