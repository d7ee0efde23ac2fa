/*
 * Keeps an in-memory map of downloads read from a media3 DownloadManager's index, converted into
 * this program's Download records, alongside the collaborators handed in at construction. The
 * constructor stores those collaborators and subscribes to the manager through a change flow and
 * an ObserveChangesJob listener. It then walks every row of the download index once and fills the
 * channels map through toChannel. A failure while reading the index is logged and leaves the map
 * with whatever rows were read before it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.crypto.Cipher;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

public final class ChannelStore {
    public final Context context;
    public final DownloadManager container;
    public final Cipher cipher;
    public final HashMap cache;
    public final TaskExecutor dispatcher;
    public final Json mapper;
    public final CoroutineScope converter;
    public final CacheStore cacheStore;
    public final SharedPreferences preferences;
    public final MediaType[] types;
    public final DefaultRenderersFactory thumbnails;
    public final LinkedHashMap channels;
    public final Flow flow;
    public final String[] providers;
    public final Repository3 repository;
    public final CacheDataSource.Factory config;

    public ChannelStore(Context context, Repository3 repository,
                        CacheDataSource.Factory config, DownloadManager container, Cipher cipher, HashMap cache,
                        TaskExecutor dispatcher, Json mapper, CoroutineScope converter,
                        CacheStore cacheStore, SharedPreferences preferences) {
        // Each getClass call throws NullPointerException at once if that argument is null, so no
        // field is ever set from a null argument.
        context.getClass();
        repository.getClass();
        config.getClass();
        container.getClass();
        cipher.getClass();
        cache.getClass();
        dispatcher.getClass();
        mapper.getClass();
        converter.getClass();
        cacheStore.getClass();
        preferences.getClass();
        this.context = context;
        this.repository = repository;
        this.config = config;
        this.container = container;
        this.cipher = cipher;
        this.cache = cache;
        this.dispatcher = dispatcher;
        this.mapper = mapper;
        this.converter = converter;
        this.cacheStore = cacheStore;
        this.preferences = preferences;
        this.types = new MediaType[]{DefaultProvider.INSTANCE, MovieType.INSTANCE, SeriesType.INSTANCE};
        this.thumbnails = new DefaultRenderersFactory(context);
        // Keys are request ids; LinkedHashMap keeps entries in the order the index cursor returned
        // them, and a repeated id replaces the earlier value while keeping its original position.
        this.channels = new LinkedHashMap();
        DownloadIndex channelDao = container.getDownloadIndex();
        channelDao.getClass();
        this.flow = DownloadChangesKt.downloadChanges(container);
        // The listener is given this store and added to the manager before the index is read
        // below.
        ObserveChangesJob observeChangesJob = new ObserveChangesJob(this);
        container.addListener(observeChangesJob);
        try {
            DownloadCursor cursor = channelDao.getDownloads();
            // Moves one row past the current position on each pass; the loop ends when
            // moveToPosition returns false past the last row.
            while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                androidx.media3.exoplayer.offline.Download channelRow = cursor.getDownload();
                this.channels.put(channelRow.request.id, toChannel(channelRow));
            }
        } catch (IOException e) {
            // Loading the stored channels failed; log and keep going with what was read.
            Object[] args = {e};
            this.dispatcher.getClass();
            Timber.Forest logger = Timber.Forest;
            Object[] copy = Arrays.copyOf(args, 1);
            logger.getClass();
            // Logged at verbose level through Timber's global Forest.
            logger.v(e);
        }
        this.providers = new String[]{"iviru", "premierone"};
    }

    /**
     * Type codes 0, 6 and any other unlisted code fall back to MovieType. Category code 1 gives
     * Category.UNKNOWN; every other code gives Category.NONE. A null row id throws NullPointerException.
     */
    public static Download toChannel(androidx.media3.exoplayer.offline.Download row) {
        Category category = Category.NONE;
        MediaType type = MovieType.INSTANCE;
        row.getClass();
        // For example, a row with state 3 maps to SeriesType and state 7 to RestartingType; the
        // switch has no default, so unmatched states keep MovieType from above.
        switch (row.state) {
            case 1:
                type = StoppedType.INSTANCE;
                break;
            case 2:
                type = DefaultProvider.INSTANCE;
                break;
            case 3:
                type = SeriesType.INSTANCE;
                break;
            case 4:
                type = RadioType.INSTANCE;
                break;
            case 5:
                type = RemovingType.INSTANCE;
                break;
            case 7:
                type = RestartingType.INSTANCE;
                break;
        }
        // The request must be non-null or requireNonNull throws; timestamps, content length and
        // download progress are copied straight from the media3 row.
        return new Download(Objects.requireNonNull(row.request), type, row.startTimeMs, row.updateTimeMs, row.contentLength,
                row.getBytesDownloaded(), row.getPercentDownloaded(),
                row.failureReason == 0 ? category : row.failureReason == 1 ? Category.UNKNOWN : category);
    }
}
