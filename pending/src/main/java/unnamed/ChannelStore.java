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

public final class ChannelStore {
    public final Context context;
    public final AppContainer container;
    public final Cipher cipher;
    public final HashMap cache;
    public final TaskExecutor dispatcher;
    public final DataMapper mapper;
    public final DataConverter converter;
    public final CacheStore cacheStore;
    public final SharedPreferences preferences;
    public final MediaType[] types;
    public final BoundView thumbnails;
    public final LinkedHashMap channels;
    public final BufferedFlow flow;
    public final String[] providers;
    public final Repository3 repository;
    public final ConfigProvider config;

    public ChannelStore(Context context, Repository3 repository,
                        ConfigProvider config, AppContainer container, Cipher cipher, HashMap cache,
                        TaskExecutor dispatcher, DataMapper mapper, DataConverter converter,
                        CacheStore cacheStore, SharedPreferences preferences) {
        // Each check throws NullPointerException on a null argument before any field is set.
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
        this.thumbnails = new BoundView(context);
        this.channels = new LinkedHashMap();
        ChannelDao channelDao = container.channelDao;
        channelDao.getClass();
        this.flow = new BufferedFlow(new AppCoroutine(this, null, 14), EmptyContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        ObserveChangesJob observeChangesJob = new ObserveChangesJob(this, null);
        container.observers.add(observeChangesJob);
        try {
            Cursor cursor = (Cursor) channelDao.queryAll().result;
            // An Android cursor starts before the first row, so the first step lands on row 0. The
            // loop ends when the move past the last row fails.
            while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                ChannelRow channelRow = ChannelDao.readRow(cursor);
                // A repeated id replaces the earlier value but keeps its first slot, because
                // LinkedHashMap keeps the order of first insertion.
                this.channels.put(channelRow.id.value, toChannel(channelRow));
            }
        } catch (IOException e) {
            // Loading the stored channels failed; log and keep going with what was read.
            Object[] args = {e};
            this.dispatcher.getClass();
            MixedDelegate logger = LogRegistry.delegate;
            Object[] copy = Arrays.copyOf(args, 1);
            logger.getClass();
            MixedDelegate.broadcastVerbose(copy);
        }
        this.providers = new String[]{"iviru", "premierone"};
    }

    /**
     * Type codes 0, 6 and any other unlisted code fall back to MovieType. Category code 1 gives
     * secondaryCategory; every other code gives KIND_9. A null row id throws NullPointerException.
     */
    public static Download toChannel(ChannelRow row) {
        Category category = AppSessionHelper.KIND_9;
        MediaType type = MovieType.INSTANCE;
        row.getClass();
        switch (row.type) {
            case 1:
                type = AppUtils.typeTwentyTwo;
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
                type = AppUtils.typeTwentyOne;
                break;
            case 7:
                type = AppSessionHelper.KIND_22;
                break;
        }
        return new Download(Objects.requireNonNull(row.id), type, row.title, row.url, row.logo,
                row.extra.first, row.extra.second,
                row.categoryCode == 0 ? category : row.categoryCode == 1 ? AppUtils.secondaryCategory : category);
    }
}
