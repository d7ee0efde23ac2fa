/*
 * A Glide model loader that turns a GlideUrl into LoadData backed by an HttpFetcher, using the
 * TIMEOUT option. buildLoadData canonicalizes URLs through a size-bounded cache. An equal URL seen
 * before is reused; otherwise the new one is stored. The pooled lookup key goes back to
 * CacheKey.pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class GlideUrlModelLoader implements ModelLoader {
    /**
     * The default timeout is 2500 ms, used when Options carries no value for this key.
     */
    public static final Option TIMEOUT = Option.of(Integer.valueOf(2500), "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final DispatchAdapter cache;

    public GlideUrlModelLoader(DispatchAdapter modelCache) {
        this.cache = modelCache;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl url = (GlideUrl) obj;
        SizeBoundedCache modelCache = (SynchronizedPoolReleaser) this.cache.target;
        CacheKey create = CacheKey.create(url);
        Object obj2 = modelCache.get2(create);
        ArrayDeque arrayDeque = CacheKey.pool;
        synchronized (arrayDeque) {
            // The lookup key is returned to the shared pool right after get2, under the pool's
            // lock. That is why put2 below makes a fresh key rather than reusing this one.
            arrayDeque.offer(create);
        }
        GlideUrl url2 = (GlideUrl) obj2;
        if (url2 == null) {
            modelCache.put2(CacheKey.create(url), url);
        } else {
            // A cached equal URL replaces the argument, so the fetcher and LoadData share one
            // instance per URL.
            url = url2;
        }
        return new LoadData(url, new HttpFetcher(url, ((Integer) options.get(TIMEOUT)).intValue()));
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl url = (GlideUrl) obj;
        // This accepts every model given to it, with no check on the URL.
        return true;
    }
}
