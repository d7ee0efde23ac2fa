/*
 * A dependency-injection factory: each get asks every one of the eleven held providers for a value
 * and builds a new ChannelStore from them. Which ChannelStore parameter a provider feeds depends
 * on its position in the constructor and on the cast applied in get, not on the field name.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import javax.crypto.Cipher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.DownloadManager;

public final class SecureStorageProvider implements Provider {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider cacheProvider;
    public final Provider prefsProvider;
    public final Provider cipherProvider;
    public final Provider mapProvider;
    public final Provider dataProvider;
    public final Provider keyStoreProvider;
    public final Provider identityProvider;
    public final Provider versionProvider;
    public final Provider sharedPrefsProvider;

    /**
     * contextProvider is declared as a ProviderHolder but is stored and used as a plain Provider.
     */
    public SecureStorageProvider(ProviderHolder contextProvider,
                          Provider configProvider,
                          Provider cacheProvider,
                          Provider prefsProvider,
                          Provider cipherProvider,
                          Provider mapProvider,
                          Provider dataProvider,
                          Provider keyStoreProvider,
                          Provider identityProvider,
                          Provider versionProvider,
                          Provider sharedPrefsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.prefsProvider = prefsProvider;
        this.cipherProvider = cipherProvider;
        this.mapProvider = mapProvider;
        this.dataProvider = dataProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.identityProvider = identityProvider;
        this.versionProvider = versionProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public final Object get() {
        // Each value is cast to the type ChannelStore expects at that position, so a provider of
        // the wrong type fails here with ClassCastException.
        Context context = (Context)this.contextProvider.get();
        Repository3 config = (Repository3)this.configProvider.get();
        CacheDataSource.Factory cache = (CacheDataSource.Factory)this.cacheProvider.get();
        DownloadManager prefs = (DownloadManager)this.prefsProvider.get();
        Cipher cipher = (Cipher)this.cipherProvider.get();
        HashMap map = (HashMap)this.mapProvider.get();
        TaskExecutor data = (TaskExecutor)this.dataProvider.get();
        Json keyStore = (Json)this.keyStoreProvider.get();
        CoroutineScope identity = (CoroutineScope)this.identityProvider.get();
        CacheStore version = (CacheStore)this.versionProvider.get();
        SharedPreferences sharedPreferences = (SharedPreferences)this.sharedPrefsProvider.get();
        // A new ChannelStore is built on every call, because this factory keeps no instance.
        return new ChannelStore(context, config, cache, prefs, cipher, map, data, keyStore, identity, version, sharedPreferences);
    }
}
