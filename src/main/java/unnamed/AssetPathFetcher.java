package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Opens the asset at assetPath. sourceType 0 yields an AssetFileDescriptor and any other value an
 * InputStream. getDataClass, cleanup and loadData must keep this same mapping.
 */
public final class AssetPathFetcher implements DataFetcher {
    public final String assetPath;
    public final AssetManager assetManager;
    public Object data;
    public final int sourceType;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int sourceType) {
        this.sourceType = sourceType;
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // data is set only after a successful open in loadData; null means there is nothing to close.
        Object data = this.data;
        if (data == null) {
            return;
        }
        try {
            switch (this.sourceType) {
                case 0:
                    ((AssetFileDescriptor) data).close();
                    return;
                default:
                    ((InputStream) data).close();
                    return;
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.sourceType) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            AssetManager assetManager = this.assetManager;
            String path = this.assetPath;
            Object opened;
            switch (this.sourceType) {
                case 0:
                    opened = assetManager.openFd(path);
                    break;
                default:
                    opened = assetManager.open(path);
                    break;
            }
            // Stored before the callback so that cleanup can close it later.
            this.data = opened;
            callback.onDataReady(opened);
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled.
            // The callback receives the error either way.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }
}
