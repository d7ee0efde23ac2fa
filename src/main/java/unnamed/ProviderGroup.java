/*
 * Builds one object per get() by kind, from up to six source providers whose roles depend on the
 * kind. Kind 0 reads all six for the download manager, kind 1 reads only the first two, and kind 2
 * reads all six in constructor order. Sources a kind does not use are never read, and every get()
 * builds a new object.
 */
package unnamed;

import android.content.Context;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory;
import androidx.media3.exoplayer.offline.DownloadManager;
import java.util.concurrent.Executor;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

/**
 * Switching provider over six sources. Kind 0 is the media3 DownloadManager. Kind 1 is the player wrapper MainActivity observes (its
 * injected mediaPlayer), built from the context and the media data source factory. Kind 2 is the
 * ContentApiClient. The bindings of the other kinds are not known from the callers, so they throw.
 */
public final class ProviderGroup implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final int kind;

    public ProviderGroup(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (this.kind == 0) {
            // The media3 download manager (AppComponent.session): its index in the media cache's database,
            // downloads written into the media cache from the app's data source, read back from the cached files.
            DatabaseProvider database = (DatabaseProvider) this.sixth.get();
            // Reads are served from the Cache first and fall back to the upstream factory on a
            // miss.
            CacheDataSource.Factory dataSource = new CacheDataSource.Factory()
                    .setCache((Cache) this.fourth.get())
                    .setUpstreamDataSourceFactory((DataSource.Factory) this.second.get())
                    .setCacheReadDataSourceFactory((DataSource.Factory) this.third.get());
            // The download index keeps download state in the database provider's tables, and the
            // downloader factory runs downloads on the fifth source's Executor.
            return new DownloadManager((Context) this.first.get(), new DefaultDownloadIndex(database),
                    new DefaultDownloaderFactory(dataSource, (Executor) this.fifth.get()));
        }
        if (this.kind == 1) {
            // Kind 1 reads only the context and the data source factory; the other four sources
            // are not touched.
            return new MediaPlayerController((Context) this.first.get(), (DataSource.Factory) this.second.get());
        }
        if (this.kind == 2) {
            // The TV API client of the channel and VOD repositories (AppComponent.contentClient).
            return new ContentApiClient((ApiService) this.first.get(), (MobileApiService) this.second.get(),
                    (CatalogApiService) this.third.get(), (HttpRequestSender) this.fourth.get(),
                    (String) this.fifth.get(), (Json) this.sixth.get());
        }
        // Kinds 3 to 5, and any other kind, throw IllegalStateException with the kind as the
        // message.
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
