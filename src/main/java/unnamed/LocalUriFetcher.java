/*
 * Glide fetcher base whose subclasses open and close the data for a Uri through a ContentResolver.
 * loadData opens the data, keeps it in cachedData and hands it to the callback. A
 * FileNotFoundException is logged at level 3 when that level is loggable and is reported through
 * onLoadFailed. cleanup closes whatever was cached and swallows IOException, cancel does nothing,
 * and the data is always reported as LOCAL.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public abstract class LocalUriFetcher implements DataFetcher {
    public Object cachedData;
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean enabled;

    /**
     * Closes data opened by openData. Close failures are ignored by cleanup().
     */
    public abstract void closeData(Object data) throws IOException;

    @Override
    public final void cancel() {
    }

    public abstract Object openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean enabled) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            Object data = openData(this.uri, this.contentResolver);
            // Cached so that cleanup() can close it later.
            this.cachedData = data;
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    /**
     * A failed open leaves cachedData as it was, so only data that an earlier load opened is
     * closed here.
     */
    @Override
    public final void cleanup() {
        Object data = this.cachedData;
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
