package unnamed;

/**
 * Reports a fetch outcome: onReady with the loaded data, or onFailed with the exception.
 */
public interface ResultCallback2 {
    void onReady(ResourceKey key, Object data, pd0 fetcher, int source, ResourceKey otherKey);

    void onFailed(ResourceKey key, Exception e, pd0 fetcher, int source);
}
