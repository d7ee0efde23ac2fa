/*
 * Builds one of eight dependency objects from three injected providers, chosen by the variant
 * fixed in the constructor. Each get call reads the providers it needs afresh and builds a new
 * result, so nothing is cached here. The variants cover HTTP headers, a Lazy-based combiner, an
 * OkHttp client with interceptors and timeouts, cache-backed and OkHttp-backed media data source
 * factories, and three service objects. Any variant above 6 takes the last branch.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.Json;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

public final class ProviderSwitch implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int variant;

    public ProviderSwitch(Provider first, Provider second, Provider third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                // Variant 0 returns a Headers set. The getClass calls below null-check the three
                // provider strings, so a null value throws NullPointerException before any header
                // is added.
                String userAgent = (String)this.first.get();
                String flavor = (String)this.second.get();
                // A smallest screen width of 600 dp or more picks the tablet softid: 600 gives the
                // tablet value and 599 the phone one. The same test sets X-Android-Type further
                // down.
                String softId = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? "androidtablet-yb-006" : "android-yb-006";
                String serial = (String)this.third.get();
                userAgent.getClass();
                flavor.getClass();
                serial.getClass();
                Headers.Builder headers = new Headers.Builder();
                // Values taken from the device and the injected providers go through addUnsafeNonAscii.
                // The fixed values below use add.
                headers.addUnsafeNonAscii("User-Agent", userAgent);
                headers.addUnsafeNonAscii("X-Serial", serial);
                String manufacturer = Build.MANUFACTURER;
                manufacturer.getClass();
                headers.addUnsafeNonAscii("X-Vendor", manufacturer);
                String model = Build.MODEL;
                model.getClass();
                headers.addUnsafeNonAscii("X-Model", model);
                headers.add("X-Flavor", flavor);
                // The SDK level is sent as a decimal string.
                headers.add("X-Sdk", String.valueOf(Build.VERSION.SDK_INT));
                headers.add("X-Version-Code", "220");
                headers.add("X-Version-Name", "3.12.5-mobile-20350507");
                headers.add("X-Client-Version", String.valueOf(20260705));
                headers.add("X-Softid", softId);
                headers.add("X-Interface-Type", "touch");
                String androidType = "mobile";
                if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                    androidType = "tablet";
                }

                headers.add("X-Android-Type", androidType);
                return headers.build();
            }
            case 1: {
                // Variant 1 uses each input directly when it already implements Lazy.
                // Otherwise it wraps the input in a DoubleCheck.
                Lazy firstProvider;
                if (this.first instanceof Lazy) {
                    firstProvider = (Lazy)this.first;
                } else {
                    Provider source = this.first;
                    source.getClass();
                    firstProvider = DoubleCheck.lazy(source);
                }

                Lazy secondProvider;
                if (this.second instanceof Lazy) {
                    secondProvider = (Lazy)this.second;
                } else {
                    secondProvider = DoubleCheck.lazy(this.second);
                }

                Lazy thirdProvider;
                if (this.third instanceof Lazy) {
                    thirdProvider = (Lazy)this.third;
                } else {
                    Provider source = this.third;
                    source.getClass();
                    thirdProvider = DoubleCheck.lazy(source);
                }

                // Variant 1 never calls get on any provider. Combiner receives Lazy handles, and
                // each provider is read only when its handle is first used.
                return new Combiner(firstProvider, secondProvider, thirdProvider);
            }
            case 2: {
                // Variant 2 reads all three providers and passes them to the service constructor.
                // A provider of the wrong type fails the cast with ClassCastException.
                OkHttpClient client = (OkHttpClient)this.first.get();
                Json json = (Json)this.second.get();
                Dispatcher2 settings = (Dispatcher2)this.third.get();
                return new IviService(client, json, settings);
            }
            case 3: {
                OkHttpClient client = (OkHttpClient)this.first.get();
                BuiltinInterceptor trailingInterceptor = new BuiltinInterceptor(5);
                BuiltinInterceptor leadingInterceptor = new BuiltinInterceptor(4);
                Interceptor requestInterceptor = (Interceptor)this.second.get();
                CookieJar config = (CookieJar)this.third.get();
                client.getClass();
                requestInterceptor.getClass();
                config.getClass();
                // newBuilder copies the injected client's settings, so the client returned here is
                // new and the injected one is left unchanged.
                OkHttpClient.Builder builder = client.newBuilder();
                // This replaces the cookie jar that the injected client had.
                builder.cookieJar(config);
                List interceptors = builder.interceptors();
                // Added interceptors go after any the injected client already had, and for each
                // call they run in list order: leading 4, the injected interceptor, 5, then 6.
                // Reordering them changes what each one sees.
                interceptors.add(leadingInterceptor);
                interceptors.add(requestInterceptor);
                interceptors.add(trailingInterceptor);
                interceptors.add(new BuiltinInterceptor(6));
                TimeUnit seconds = TimeUnit.SECONDS;
                // Every timeout is 20000 ms, which is 20 seconds.
                builder.callTimeout(20000, TimeUnit.MILLISECONDS);
                builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
                builder.readTimeout(20000, TimeUnit.MILLISECONDS);
                builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
                return builder.build();
            }
            case 4: {
                // Variant 4 fetches from primary upstream and reads cached data through secondary.
                // The requireNonNull calls fail early on a null provider value.
                DataSource.Factory primary = (DataSource.Factory)this.first.get();
                DataSource.Factory secondary = (DataSource.Factory)this.second.get();
                Cache provider = (Cache) this.third.get();
                Objects.requireNonNull(primary);
                Objects.requireNonNull(secondary);
                Objects.requireNonNull(provider);
                CacheDataSource.Factory request = new CacheDataSource.Factory();
                request.setCache(provider);
                request.setUpstreamDataSourceFactory(primary);
                request.setCacheReadDataSourceFactory(secondary);
                // without a write sink the cache is read-only
                request.setCacheWriteDataSinkFactory(null);
                // On a cache read error the request continues from upstream and bypasses the
                // cache, instead of failing.
                request.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                return request;
            }
            case 5: {
                Context context = (Context)this.first.get();
                OkHttpClient client = (OkHttpClient)this.second.get();
                String headerValue = (String)this.third.get();
                // These getClass calls null-check all three inputs before any builder work starts.
                context.getClass();
                client.getClass();
                headerValue.getClass();
                // Variant 5 adds one interceptor carrying headerValue. The inner data source factory
                // wraps the new client, and the outer one pairs it with the context.
                OkHttpClient.Builder builder = client.newBuilder();
                HeaderInterceptor interceptor = new HeaderInterceptor(headerValue);
                builder.interceptors().add(interceptor);
                return new DefaultDataSource.Factory(context, new OkHttpDataSource.Factory(builder.build()));
            }
            case 6: {
                // Variant 6 reads all three providers and builds the call handler from them.
                ApiService repository = (ApiService) this.first.get();
                ApiRequestHandler dispatcher = (ApiRequestHandler) this.second.get();
                Json json = (Json)this.third.get();
                return new ApiCallHandler(repository, dispatcher, json);
            }
            default: {
                // Every variant other than 0 to 6, such as 7, lands here and builds the stats
                // client.
                ApiService repository = (ApiService) this.first.get();
                String value = (String)this.second.get();
                Json json = (Json) this.third.get();
                return new ShotStatsClient(repository, value, json);
            }
        }
    }
}
