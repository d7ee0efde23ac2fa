/*
 * Stores the repository and the cache store in final fields; the constructor does nothing else.
 */
package unnamed;

/**
 * Built by ServiceFactory kind 14 from the radio channel repository and the cache store; the code
 * calls nothing on it beyond these two parts.
 */
public final class PlaylistLoader {
    public final PlaylistRequest playlistRequest;
    public final CacheStore cacheStore;

    public PlaylistLoader(PlaylistRequest playlistRequest, CacheStore cacheStore) {
        this.playlistRequest = playlistRequest;
        this.cacheStore = cacheStore;
    }
}
