/*
 * Holds the sync coordinator, repository and CacheStore the manage-channels view model is built
 * with; all three are set once in the constructor and never reassigned.
 */
package unnamed;

/**
 * View model of the manage-channels screen: the channel loader whose API calls show, hide and
 * reset channels, the content repository, and the dispatchers its requests run on.
 */
public final class ChannelRepository extends BaseViewModel {
    public final SyncCoordinator coordinator;
    public final Repository repository;
    public final CacheStore dispatchers;

    public ChannelRepository(SyncCoordinator coordinator, Repository repository, CacheStore dispatchers) {
        this.coordinator = coordinator;
        this.repository = repository;
        this.dispatchers = dispatchers;
    }
}
