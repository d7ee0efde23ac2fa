package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Provider;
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
            case 8:
                return new Dispatcher2((SharedPreferences) this.source.get());
            case 10:
                return new JavaNetCookieJar((CookieManager) this.source.get());
            case 11:
                // The client of the IPTV service and HttpRequestSender (ServiceFactory kinds 3 and 5);
                // what it adds to the base client is not known from the callers, so it is the base client.
                return (OkHttpClient) this.source.get();
            case 12:
                return ApiUrls.INSTANCE.converter((Json) this.source.get());
            case 16:
                return Injector.INSTANCE.get((Context) this.source.get());
            default:
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
