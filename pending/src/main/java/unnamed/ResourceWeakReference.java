/*
 * Weak reference to a resource holder that keeps its key and cacheable flag, so both can still be
 * read after the referent is cleared and the reference is put on the given queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import com.bumptech.glide.util.Preconditions;

public final class ResourceWeakReference extends WeakReference {
    public final boolean isCacheable;
    public final ResourceKey key;
    public bj3 listener;

    public ResourceWeakReference(ResourceKey key, ResourceHolder referent, ReferenceQueue queue) {
        super(referent, queue);
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.isCacheable = referent.isCacheable;
        this.listener = null;
    }
}
