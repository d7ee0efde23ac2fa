/*
 * Size-bounded cache whose evicted keys, as PooledObject, are returned to the static
 * PooledObject.pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SynchronizedPoolReleaser extends SizeBoundedCache {

  public SynchronizedPoolReleaser(long maxSize) {
    super(maxSize);
  }

  // Evicted entries go back to the shared pool.
  @Override
  public final void entryRemoved(Object key, Object value) {
    PooledObject pooled = (PooledObject) key;
    ArrayDeque pool = PooledObject.pool;
    // ArrayDeque has no locking of its own, so offers are made under the pool's monitor; other
    // users must lock the same object.
    synchronized (pool) {
      pool.offer(pooled);
    }
  }
}
