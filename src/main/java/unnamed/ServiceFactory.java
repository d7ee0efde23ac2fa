/*
 * Builds one of many dependencies, chosen by kind, from the values of two other providers: API
 * call wrappers, Retrofit service interfaces, a user-agent string, clients, a media cache, a
 * persisted device serial and a header interceptor. Nothing is cached here. Every get() reads both
 * sources again, and most kinds construct a new object, while kind 21 returns a stored value when
 * one exists. Each source's value is cast to the type its kind expects, so pairing a kind with the
 * wrong providers fails with ClassCastException only when get() runs.
 */
package unnamed;

import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import okhttp3.OkHttpClient;
import okhttp3.Headers;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import kotlin.collections.SetsKt;
import kotlin.uuid.Uuid;
import kotlinx.serialization.json.Json;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ServiceFactory implements Provider {

    public final int kind; // selects the binding that get() builds
    /**
     * Supplies the first argument of the chosen binding, such as the service, client, context or
     * prefix.
     */
    public final Provider firstSource;
    /**
     * Supplies the second argument, usually Json, a converter factory, preferences or a store.
     */
    public final Provider secondSource;

    public ServiceFactory(final Provider a, final Provider b, final int whichOne) {
        this.kind = whichOne;
        this.firstSource = a;
        this.secondSource = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 11, 13, 16, 17 and 22 all build VariantApiCall from the same service
                // and Json, passing variants 0 to 6 in that order.
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 0);
            case 1:
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 1);
            // Kinds 2 to 6 follow the same steps and differ only in base URL and service
            // interface. build() runs only after the converter, URL and client are set.
            case 2: {
                // Kind 2 hands the unwrapped client to ApiUrls.create, whereas kinds 3 to 6 call
                // withLocalHosts on it themselves before building.
                OkHttpClient okHttpClient = (OkHttpClient) this.firstSource.get();
                final Converter.Factory converterFactory = (Converter.Factory) this.secondSource.get();
                // Kinds 2 and 5 share ApiUrls.baseUrl; the others use fixed hosts. With the local
                // base URL set, fixed outside hosts go to this machine.
                return ApiUrls.create(okHttpClient, converterFactory, ApiUrls.baseUrl, ApiService.class);
            }
            case 3: {
                OkHttpClient okHttpClient = (OkHttpClient) this.firstSource.get();
                // With the local base URL set, fixed outside hosts go to this machine.
                okHttpClient = ApiUrls.withLocalHosts(okHttpClient);
                final Converter.Factory converterFactory = (Converter.Factory) this.secondSource.get();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(converterFactory);
builder.baseUrl("https://iptv12.torrovo.tv");
                builder.client(okHttpClient);
                // create returns a proxy implementing IptvApiService whose methods issue requests
                // through the wrapped client.
                Object service = builder.build().create(IptvApiService.class);
                return (IptvApiService) service;
            }
            case 4: {
                OkHttpClient okHttpClient = (OkHttpClient) this.firstSource.get();
                // With the local base URL set, fixed outside hosts go to this machine.
                okHttpClient = ApiUrls.withLocalHosts(okHttpClient);
                final Converter.Factory converterFactory = (Converter.Factory) this.secondSource.get();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(converterFactory);
builder.baseUrl("https://api.ivi.ru");
                builder.client(okHttpClient);
                Object service = builder.build().create(MobileApiService.class);
                return (MobileApiService) service;
            }
            case 5: {
                OkHttpClient okHttpClient = (OkHttpClient) this.firstSource.get();
                // With the local base URL set, fixed outside hosts go to this machine.
                okHttpClient = ApiUrls.withLocalHosts(okHttpClient);
                final Converter.Factory converterFactory = (Converter.Factory) this.secondSource.get();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(converterFactory);
// ApiUrls.baseUrl is read at the moment get() runs, so a later change to it does not affect a
// service already built.
builder.baseUrl(ApiUrls.baseUrl);
                builder.client(okHttpClient);
                Object service = builder.build().create(HttpRequestSender.class);
                return (HttpRequestSender) service;
            }
            case 6: {
                OkHttpClient okHttpClient = (OkHttpClient) this.firstSource.get();
                // With the local base URL set, fixed outside hosts go to this machine.
                okHttpClient = ApiUrls.withLocalHosts(okHttpClient);
                final Converter.Factory converterFactory = (Converter.Factory) this.secondSource.get();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(converterFactory);
builder.baseUrl("https://api.start.ru");
                builder.client(okHttpClient);
                Object service = builder.build().create(CatalogApiService.class);
                return (CatalogApiService) service;
            }
            case 7: {
                final String prefix = (String) this.firstSource.get();
                final String userAgentTv = (String) this.secondSource.get();
                // tablets (smallest width of 600dp or more) report a different platform
                final String platform = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                        ? "androidtablet-yb-006" : "android-yb-006";
                // Example: with prefix P and a phone at smallestScreenWidthDp 411, gg2.m gets the
                // builder holding "P/android-yb-006" plus the fixed build segment, userAgentTv and
                // "/". At exactly 600 the tablet platform is used. Resources.getSystem() gives the
                // system configuration, not the app's.
                return gg2.m(new StringBuilder(prefix).append("/").append(platform), "/3.12.5-mobile-20350507/",
                        userAgentTv, "/");
            }
            case 8:
                return new CredentialsViewModel((DashboardRouter) this.firstSource.get(), (CacheStore) this.secondSource.get());
            case 9:
                // Kinds 9 and 20 both build MobileApiClient, one from MobileApiService and one
                // from CatalogApiService.
                return new MobileApiClient((MobileApiService) this.firstSource.get(), (Json) this.secondSource.get());
            case 10:
                // Kinds 10 and 19 receive an OkHttpClient and Json directly rather than a Retrofit
                // service.
                return new MediatekaService((OkHttpClient) this.firstSource.get(), (Json) this.secondSource.get());
            case 11:
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 2);
            case 12: {
                final File baseDir = (File) this.firstSource.get();
                final DatabaseProvider cacheConfig = (DatabaseProvider) this.secondSource.get();
                // The cache lives in a "cache" subfolder of baseDir. NoOpCacheEvictor never
                // deletes entries, so they stay until removed elsewhere.
                final File cacheDir = new File(baseDir, "cache");
                // SimpleCache locks its folder, so only one instance may use it at a time. Since
                // each get() builds a new one, this kind must be fetched once for a given folder,
                // or the earlier cache released first.
                return new SimpleCache(cacheDir, new NoOpCacheEvictor(), cacheConfig);
            }
            case 13:
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 3);
            case 14:
                return new PlaylistLoader((PlaylistRequest) this.firstSource.get(), (CacheStore) this.secondSource.get());
            case 15:
                return new Repository((ContentApiClient) this.firstSource.get(), (Dispatcher2) this.secondSource.get());
            case 16:
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 4);
            case 17:
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 5);
            case 18:
                return new AuthStore((SharedPreferences) this.firstSource.get(), (String) this.secondSource.get());
            case 19:
                return new StartService((OkHttpClient) this.firstSource.get(), (Json) this.secondSource.get());
            case 20:
                return new MobileApiClient((CatalogApiService) this.firstSource.get(), (Json) this.secondSource.get());
            case 21: {
                final Context context = (Context) this.firstSource.get();
                final SharedPreferences preferences = (SharedPreferences) this.secondSource.get();
                String androidIdSerial = null;
                // A stored non-empty serial is returned at once, which keeps the id stable across
                // calls and restarts. A null or empty value leads to regeneration below.
                String serial = preferences.getString("ro_serial_no_key", null);
                if (serial == null || serial.length() == 0) {
                    try {
                        // Any exception while reading or checking the Android id is swallowed by
                        // the catch below, leaving androidIdSerial null.
                        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                        if (androidId != null) {
                            // Trimming and lowercasing with Locale.ROOT make case and surrounding
                            // spaces irrelevant, so " AB12CD34 " is tested as "ab12cd34".
                            String normalized = StringsKt.trim((CharSequence) androidId).toString().toLowerCase(Locale.ROOT);
                            // the Android id is used only if it is not the known shared value, has 8 to 16
                            // characters, is not all zeros and is not one repeated character
                            if (normalized.length() != 0 && !normalized.equals("9774d56d682e549c")) {
                                int length = normalized.length();
                                if (8 <= length && length < 17) {
                                    int index = 0;
                                    // The loop skips leading zeros. If every character is '0', as
                                    // in "00000000", it ends with androidIdSerial still null.
                                    while (index < normalized.length()) {
                                        if (normalized.charAt(index) == '0') {
                                            index++;
                                            continue;
                                        }
                                        // At the first non-zero character, the whole string's
                                        // distinct characters are collected, with capacity capped
                                        // at 128. "aaaaaaaa" yields one distinct character and is
                                        // rejected.
                                        int count = normalized.length();
                                        Set distinctChars;
                                        if (count != 0) {
                                            if (count != 1) {
                                                int capacity = normalized.length();
                                                distinctChars = new LinkedHashSet<>(MapsKt.mapCapacity(capacity > 128 ? 128 : capacity));
                                                for (int charIndex = 0; charIndex < normalized.length(); charIndex++) {
                                                    distinctChars.add(normalized.charAt(charIndex));
                                                }
                                            } else {
                                                distinctChars = Collections.singleton(normalized.charAt(0));
                                            }
                                        } else {
                                            distinctChars = SetsKt.emptySet();
                                        }
                                        if (distinctChars.size() == 1) {
                                            break;
                                        }
                                        // Length is already 8 to 16 here, so take keeps the whole
                                        // string; for example, "a1b2c3d4e5f6a7b8" becomes the
                                        // serial as is.
                                        androidIdSerial = StringsKt.take(normalized, 16);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // fall back to a generated id below
                    }
                    // Without a usable Android id, a random UUID is generated. Kotlin's Uuid is
                    // tried first, falling back to java.util.UUID if that throws; both give
                    // 36-character hyphenated text.
                    if (androidIdSerial == null) {
                        try {
                            serial = Uuid.Companion.random().toString();
                        } catch (Exception e) {
                            serial = UUID.randomUUID().toString();
                        }
                    } else {
                        serial = androidIdSerial;
                    }
                    // Whichever source produced it, the serial is saved under the same key. apply
                    // updates the in-memory preferences at once and writes to disk asynchronously,
                    // so the next get() finds it.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("ro_serial_no_key", serial);
                    editor.apply();
                }
                return serial;
            }
            case 22:
                return new VariantApiCall((ApiService) this.firstSource.get(), (Json) this.secondSource.get(), 6);
            // Any kind not matched above, including negatives and values over 22, builds the
            // header interceptor from the Headers and preferences.
            default:
                return new ApiHeadersInterceptor((Headers) this.firstSource.get(), (SharedPreferences) this.secondSource.get());
        }
    }
}
