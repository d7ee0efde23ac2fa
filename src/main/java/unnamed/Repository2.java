package unnamed;

/**
 * View model of the TV channel list, shared by the TV screens through their activity; the app's
 * object graph builds it from the channel loader (a SyncCoordinator), the channel cache and the
 * dispatchers. The TV screen creates it before it builds its views; loading the channels is not
 * part of it yet.
 */
public final class Repository2 extends BaseViewModel {
    /** The channel loader (SyncCoordinator, not in the build yet). */
    public final Object channelApi;
    /** The channel cache (RepositoryCache, not in the build yet). */
    public final Object cache;
    public final CacheStore dispatchers;

    public Repository2(Object channelApi, Object cache, CacheStore dispatchers) {
        this.channelApi = channelApi;
        this.cache = cache;
        this.dispatchers = dispatchers;
    }
}
