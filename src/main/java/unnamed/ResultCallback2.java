/*
 * Receives a data load's outcome: onReady gets the data, keys and fetcher; onFailed gets the
 * exception.
 */
package unnamed;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface ResultCallback2 {
    void onReady(Key key, Object data, DataFetcher fetcher, int source, Key otherKey);

    void onFailed(Key key, Exception e, DataFetcher fetcher, int source);
}
