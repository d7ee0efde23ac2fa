package unnamed;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Reports a fetch outcome: onReady with the loaded data, or onFailed with the exception.
 */
public interface ResultCallback2 {
    void onReady(ResourceKey key, Object data, DataFetcher fetcher, int source, ResourceKey otherKey);

    void onFailed(ResourceKey key, Exception e, DataFetcher fetcher, int source);
}
