/*
 * Dagger Provider that builds one of many objects, chosen by id, from three provider slots. The
 * five constructors differ only in how they map their three arguments onto providerOne,
 * providerTwo and providerThree, and the type of the unused last parameter picks the mapping. get
 * runs the branch for id on every call and builds a new object each time. Several branches cast a
 * slot to a concrete provider class, so the wiring must put that class in that slot or get throws
 * ClassCastException.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.SharedPreferences;

import java.util.HashMap;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import okhttp3.CookieJar;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;

public final class SwitchingProvider implements Provider {
    /**
     * Selects the branch of get. Ids 0 to 13 each have a case, and any other value falls to the
     * default branch.
     */
    public final int id;
    public final Provider providerOne;
    public final Provider providerTwo;
    public final Provider providerThree;

    /**
     * Maps the arguments in order: the first to providerOne, the second to providerTwo and the
     * third to providerThree.
     */
    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id) {
        this.id = id;
        this.providerOne = provider1;
        this.providerTwo = provider2;
        this.providerThree = provider3;
    }

    /**
     * The byte overload maps the first argument to providerThree, the second to providerOne and
     * the third to providerTwo. The dummy value is never read.
     */
    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, byte dummy) {
        this.id = id;
        this.providerThree = provider1;
        this.providerOne = provider2;
        this.providerTwo = provider3;
    }

    /**
     * The char overload maps the first argument to providerTwo, the second to providerOne and the
     * third to providerThree.
     */
    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, char dummy) {
        this.id = id;
        this.providerTwo = provider1;
        this.providerOne = provider2;
        this.providerThree = provider3;
    }

    /**
     * The boolean overload maps the first argument to providerOne, the second to providerThree and
     * the third to providerTwo.
     */
    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, boolean dummy) {
        this.id = id;
        this.providerOne = provider1;
        this.providerThree = provider2;
        this.providerTwo = provider3;
    }

    /**
     * The int overload maps the first argument to providerThree, the second to providerTwo and the
     * third to providerOne.
     */
    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, int dummy) {
        this.id = id;
        this.providerThree = provider1;
        this.providerTwo = provider2;
        this.providerOne = provider3;
    }

    @Override
    public final Object get() {
        int id = this.id;
        switch (id) {
            case 0: {
                LoginManager configSource = (LoginManager) this.providerOne.get();
                // providerTwo must be a ProviderFactory here, or the cast fails.
                ProductViewModel profileStore = (ProductViewModel) ((ProviderFactory) this.providerTwo).get();
                SharedPreferences preferences = (SharedPreferences) this.providerThree.get();
                return new AuthViewModel(configSource, profileStore, preferences);
            }
            case 1: {
                // Builds a map from service key to service instance under the keys mediateka,
                // startru and iviru.
                Pair[] sources = new Pair[3];
                MediatekaService mediateka = (MediatekaService) this.providerOne.get();
                StartService start = (StartService) this.providerThree.get();
                IviService ivi = (IviService) ((ProviderSwitch) this.providerTwo).get();
                sources[0] = new Pair("mediateka", mediateka);
                sources[1] = new Pair("startru", start);
                sources[2] = new Pair("iviru", ivi);
                // Capacity sized for the three entries below.
                HashMap map = new HashMap<>(MapsKt.mapCapacity(3));
                // put would replace an earlier pair with the same key, but the three keys are
                // distinct, so the map ends with three entries.
                for (int i = 0; i < 3; i++) {
                    Pair pair = sources[i];
                    map.put(pair.getFirst(), pair.getSecond());
                }
                return map;
            }
            case 2: {
                // providerThree must be a ProviderSupplier here and providerTwo an
                // InstanceFactory, matching what the wiring put in those slots.
                SyncCoordinator channelApi = (SyncCoordinator) ((ProviderSupplier) this.providerThree).get();
                CacheStore dispatchers = (CacheStore) this.providerOne.get();
                SavedStateHandle scope = (SavedStateHandle) ((InstanceFactory) this.providerTwo).get();
                return new ChannelSearchViewModel(channelApi, dispatchers, scope);
            }
            case 3: {
                VariantApiCall accounts = (VariantApiCall) ((ServiceFactory) this.providerThree).get();
                ContentApiClient executor = (ContentApiClient) this.providerOne.get();
                MobileApiClient login = (MobileApiClient) ((ServiceFactory) this.providerTwo).get();
                // Cases 3, 4, 8 and 11 each return a DispatchHolder, each through a different list
                // of argument types.
                return new DispatchHolder(accounts, executor, login);
            }
            case 4: {
                VariantApiCall accounts = (VariantApiCall) ((ServiceFactory) this.providerTwo).get();
                ContentApiClient executor = (ContentApiClient) this.providerOne.get();
                ShotStatsClient tokens = (ShotStatsClient) this.providerThree.get();
                return new DispatchHolder(accounts, executor, tokens);
            }
            case 5: {
                // providerThree must be a SwitchingProvider whose get yields a DispatchHolder. Ids
                // 3, 4, 8 and 11 build one.
                DispatchHolder holder = (DispatchHolder) ((SwitchingProvider) this.providerThree).get();
                SavedStateHandle scope = (SavedStateHandle) ((InstanceFactory) this.providerTwo).get();
                CacheStore dispatchers = (CacheStore) this.providerOne.get();
                return new MediatekaViewModel(holder, scope, dispatchers);
            }
            case 6: {
                OkHttpClient client = (OkHttpClient) this.providerOne.get();
                final HeaderInterceptor headerInterceptor = (HeaderInterceptor) ((ProviderHolder) this.providerTwo).get();
                final CookieJar authProvider = (CookieJar) this.providerThree.get();

                // The cookie jar is checked before any builder work, so a missing one throws
                // NullPointerException and no client is built.
                if (authProvider == null) {
                    throw new NullPointerException("provider == null");
                }

                // newBuilder starts from the injected client's settings and shares its connection
                // pool and dispatcher, so only the settings below differ.
                OkHttpClient.Builder clientBuilder = client.newBuilder();
                clientBuilder.cookieJar(authProvider);
                // Both interceptors are appended after the base client's own interceptors.
                // Application interceptors run in the order added, so the logging interceptor sees
                // the request after the header interceptor has handled it and times only the rest
                // of the chain.
                clientBuilder.interceptors().add(headerInterceptor);
                clientBuilder.interceptors().add(
                        logRequest -> {
                            // Host and path come from the request this interceptor receives, taken
                            // before proceed is called.
                            HttpUrl requestUrl = logRequest.request().url();
                            String host = requestUrl.host();
                            String path = requestUrl.encodedPath();
                            long startTime = System.nanoTime();
                            Response chainResponse = logRequest.proceed(logRequest.request());
                            // A null body logs -1, and OkHttp also reports -1 when the length is
                            // unknown.
                            ResponseBody body = chainResponse.body();
                            // Elapsed nanoseconds are divided by 1,000,000 with truncation, so
                            // 45,700,000 ns logs as 45ms.
                            Timber.d(
                                    "Request: " + (body != null ? body.contentLength() : -1L) +
                                            "B, HOST: " + host + ", PATH: " + path +
                                            ", STATUS: " + chainResponse.code() +
                                            ", TIME: " + ((System.nanoTime() - startTime) / 1000000L) + "ms"
                            );
                            // The response is returned as received; reading contentLength does not
                            // consume the body.
                            return chainResponse;
                        });

                // Every timeout is 20 seconds.
                clientBuilder.callTimeout(20000, TimeUnit.MILLISECONDS);
                // The connect, read and write limits apply to each of those steps, while
                // callTimeout bounds the whole call, including retries and redirects.
                clientBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS);
                clientBuilder.readTimeout(20000, TimeUnit.MILLISECONDS);
                clientBuilder.writeTimeout(20000, TimeUnit.MILLISECONDS);
                return clientBuilder.build();
            }
            case 7: {
                // Builds the same kind of client as case 6, but from this instance's own three
                // providers.
                OkHttpClient vods = (OkHttpClient) this.providerOne.get();
                final HeaderInterceptor headers = (HeaderInterceptor) ((ProviderHolder) this.providerTwo).get();
                final CookieJar auth = (CookieJar) this.providerThree.get();

                if (auth == null) {
                    throw new NullPointerException("provider == null");
                }

                OkHttpClient.Builder vodsBuilder = vods.newBuilder();
                vodsBuilder.cookieJar(auth);
                vodsBuilder.interceptors().add(headers);
                vodsBuilder.interceptors().add(
                        chain -> {
                            HttpUrl requestUrl = chain.request().url();
                            String host = requestUrl.host();
                            String path = requestUrl.encodedPath();
                            long start = System.nanoTime();
                            Response response = chain.proceed(chain.request());
                            ResponseBody body = response.body();
                            Timber.d(
                                    "Request: " + (body != null ? body.contentLength() : -1L) +
                                            "B, HOST: " + host + ", PATH: " + path +
                                            ", STATUS: " + response.code() +
                                            ", TIME: " + ((System.nanoTime() - start) / 1000000L) + "ms"
                            );
                            return response;
                        });

                // Every timeout is 20 seconds.
                vodsBuilder.callTimeout(20000, TimeUnit.MILLISECONDS);
                vodsBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS);
                vodsBuilder.readTimeout(20000, TimeUnit.MILLISECONDS);
                vodsBuilder.writeTimeout(20000, TimeUnit.MILLISECONDS);
                return vodsBuilder.build();
            }
            case 8: {
                ApiCallHandler settings = (ApiCallHandler) ((ProviderSwitch) this.providerTwo).get();
                SessionManager sessions = (SessionManager) this.providerOne.get();
                CacheStore dispatchers = (CacheStore) this.providerThree.get();
                return new DispatchHolder(settings, sessions, dispatchers);
            }
            case 9: {
                // providerOne must be a Provider5, providerThree a ServiceFactory and providerTwo
                // a ProviderSwitch here.
                TaskDispatcher playlists = (TaskDispatcher) ((Provider5) this.providerOne).get();
                VariantApiCall accounts = (VariantApiCall) ((ServiceFactory) this.providerThree).get();
                ShotStatsClient tokens = (ShotStatsClient) ((ProviderSwitch) this.providerTwo).get();
                return new PlaylistRequest(playlists, accounts, tokens);
            }
            case 10: {
                RequestRepository requests = (RequestRepository) ((ProviderHolder) this.providerTwo).get();
                DashboardRouter requestApi = (DashboardRouter) this.providerOne.get();
                CacheStore dispatchers = (CacheStore) this.providerThree.get();
                return new RequestViewModel(requests, requestApi, dispatchers);
            }
            case 11: {
                MobileApiClient login = (MobileApiClient) ((ServiceFactory) this.providerTwo).get();
                ContentApiClient executor = (ContentApiClient) this.providerOne.get();
                ShotStatsClient tokens = (ShotStatsClient) this.providerThree.get();
                return new DispatchHolder(login, executor, tokens);
            }
            case 12: {
                // As in case 5, providerThree must be a SwitchingProvider whose get yields a
                // DispatchHolder, such as one with id 3, 4, 8 or 11.
                DispatchHolder holder = (DispatchHolder) ((SwitchingProvider) this.providerThree).get();
                SavedStateHandle scope = (SavedStateHandle) ((InstanceFactory) this.providerTwo).get();
                CacheStore dispatchers = (CacheStore) this.providerOne.get();
                return new StartViewModel(holder, scope, dispatchers);
            }
            case 13: {
                SyncCoordinator channelApi = (SyncCoordinator) ((ProviderSupplier) this.providerThree).get();
                Repository channelCache = (Repository) ((ServiceFactory) this.providerTwo).get();
                CacheStore dispatchers = (CacheStore) this.providerOne.get();
                return new ChannelRepository(channelApi, channelCache, dispatchers);
            }
            // Reached by every id outside 0 to 13, negative ones included, and builds a
            // Repository2.
            default: {
                SyncCoordinator channelApi = (SyncCoordinator) ((ProviderSupplier) this.providerThree).get();
                RepositoryCache repositoryCache = (RepositoryCache) ((ProviderHolder) this.providerTwo).get();
                CacheStore dispatchers = (CacheStore) this.providerOne.get();
                return new Repository2(channelApi, repositoryCache, dispatchers);
            }
        }
    }
}
