/*
 * Builds an object per get(), chosen by kind. Kinds 0, 2, 3, 5 and 6 read their input from source
 * as a provider; kind 1 treats source as the application context module, and kind 7 treats it as
 * the AppComponent whose providers it reads. A source of the wrong shape for its kind fails with
 * ClassCastException.
 */
package unnamed;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import android.content.Context;
import androidx.room.Room;
import kotlinx.serialization.json.Json;
import tv.evrodor.kartinatv.store.local.AppDatabase;

/**
 * Switching provider over one source object, which is a module or another provider depending on
 * kind.
 */
public final class ProviderHolder implements Provider {
    public final int kind;
    public final Object source;

    public ProviderHolder(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 5 both read a VariantApiCall from the source provider.
                return new RepositoryCache((VariantApiCall) ((Provider) this.source).get());
            case 1:
                return ApplicationContextModule_ProvideContextFactory.provideContext((ApplicationContextModule) this.source);
            case 2:
                // The app's Room database (AppComponent.dataStore); the Provider5 kinds over it are its DAOs.
                return Room.databaseBuilder((Context) ((Provider) this.source).get(), AppDatabase.class, "app_database").build();
            case 3:
                // Kinds 3 and 6 build the same HeaderInterceptor type from different inputs:
                // Dispatcher2 here, AuthStore in kind 6.
                return new HeaderInterceptor((Dispatcher2) ((Provider) this.source).get());
            case 5:
                return new RequestRepository((VariantApiCall) ((Provider) this.source).get());
            case 6:
                return new HeaderInterceptor((AuthStore) ((Provider) this.source).get());
            case 7: {
                // The app's one AccountRepository (AppComponent.accounts): the API client over ApiService and Json.
                AppComponent app = (AppComponent) this.source;
                // app.lifecycle and app.clock are read as the ApiService and Json providers, and
                // every get() makes a new repository and client.
                return new AccountRepository(new ApiClient((ApiService) app.lifecycle.get(), (Json) app.clock.get()));
            }
            default:
                // Kind 4, and any other kind, throws IllegalStateException carrying the kind.
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
