/*
 * Builds one object per get(), chosen by kind from a single source provider, or forwards to a
 * delegate that is set later. Each case casts the source's value to the type it needs, so a source
 * of the wrong type fails with ClassCastException only when get() runs. Cases that call new build
 * a fresh object on every get().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Provider;
import java.io.File;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.FileDataSource;
import java.net.CookieManager;
import kotlinx.serialization.json.Json;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import tv.evrodor.kartinatv.store.local.AppDatabase;

/**
 * Switching provider for single-source bindings of the application component. kind picks what
 * get() builds from source. The no-argument form is a delegate provider: its delegate is set once,
 * after construction, to close a dependency cycle, and get() forwards to it.
 */
public final class Provider5 implements Provider {
    public final Provider source;
    public final int kind;
    public Provider delegate;

    public Provider5(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public Provider5() {
        this.source = null;
        this.kind = -1;
    }

    @Override
    public Object get() {
        // A null source, as in the no-argument form, means delegate mode whatever the kind is.
        // Calling get() before the delegate is set throws IllegalStateException.
        if (this.source == null) {
            if (this.delegate == null) {
                throw new IllegalStateException();
            }
            return this.delegate.get();
        }
        switch (this.kind) {
            case 1:
                // The account DAO over the app database (ProviderHolder kind 2); LoginManager writes through it.
                return ((AppDatabase) this.source.get()).accountDao();
            case 3:
                // The radio channel DAO over the app database (ProviderHolder kind 2); PlaylistRequest reads it.
                return ((AppDatabase) this.source.get()).radioChannelDao();
            case 5:
                // The stored download records' sink (the acknowledgement worker's first provider).
                return new PurchaseSinkImpl((AppDatabase) this.source.get());
            case 8:
                return new Dispatcher2((SharedPreferences) this.source.get());
            case 10:
                // OkHttp's JavaNetCookieJar stores and reads cookies through the given java.net
                // CookieManager.
                return new JavaNetCookieJar((CookieManager) this.source.get());
            case 11:
                // The client of the IPTV service and HttpRequestSender (ServiceFactory kinds 3 and 5);
                // what it adds to the base client is not known from the callers, so it is the base client.
                return (OkHttpClient) this.source.get();
            case 12:
                return ApiUrls.INSTANCE.converter((Json) this.source.get());
            case 13:
                // The database of the media cache's index (ServiceFactory kind 12).
                return new StandaloneDatabaseProvider((Context) this.source.get());
            case 14:
                // The media cache's read side (ProviderSwitch variant 4): reads the cached files.
                return new FileDataSource.Factory();
            case 15: {
                // The folder of the media cache (ServiceFactory kind 12 adds "cache").
                Context context = (Context) this.source.get();
                // getExternalFilesDir returns null when shared storage is unavailable, and the
                // app's internal files folder is used instead.
                File dir = context.getExternalFilesDir(null);
                return dir != null ? dir : context.getFilesDir();
            }
            case 16:
                return Injector.INSTANCE.get((Context) this.source.get());
            default:
                // Kinds with no case here, such as 0, 2, 4, 6, 7 and 9, throw
                // IllegalStateException with the kind as the message.
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
