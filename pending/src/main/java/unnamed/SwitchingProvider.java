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

public final class SwitchingProvider implements Provider {
    public final int id;
    public final Provider providerOne;
    public final Provider providerTwo;
    public final Provider providerThree;

    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id) {
        this.id = id;
        this.providerOne = provider1;
        this.providerTwo = provider2;
        this.providerThree = provider3;
    }

    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, byte dummy) {
        this.id = id;
        this.providerThree = provider1;
        this.providerOne = provider2;
        this.providerTwo = provider3;
    }

    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, char dummy) {
        this.id = id;
        this.providerTwo = provider1;
        this.providerOne = provider2;
        this.providerThree = provider3;
    }

    public SwitchingProvider(Provider provider1, Provider provider2, Provider provider3, int id, boolean dummy) {
        this.id = id;
        this.providerOne = provider1;
        this.providerThree = provider2;
        this.providerTwo = provider3;
    }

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
                ConfigSource configSource = (ConfigSource) this.providerOne.get();
                ProfileStore profileStore = (ProfileStore) ((CachedProvider) this.providerTwo).get();
                SharedPreferences preferences = (SharedPreferences) this.providerThree.get();
                return new ConfigRepository(configSource, profileStore, preferences);
            }
            case 1: {
                Pair[] sources = new Pair[3];
                MediatekaService mediateka = (MediatekaService) this.providerOne.get();
                StartService start = (StartService) this.providerThree.get();
                IviService ivi = (IviService) ((ProviderSwitch) this.providerTwo).get();
                sources[0] = new Pair("mediateka", mediateka);
                sources[1] = new Pair("startru", start);
                sources[2] = new Pair("iviru", ivi);
                // Capacity sized for the three entries below.
                HashMap map = new HashMap<>(MapsKt.mapCapacity(3));
                for (int i = 0; i < 3; i++) {
                    Pair pair = sources[i];
                    map.put(pair.getFirst(), pair.getSecond());
                }
                return map;
            }
            case 2: {
                ChannelApi channelApi = (ChannelApi) ((ProviderSupplier) this.providerThree).get();
                AppDispatchers dispatchers = (AppDispatchers) this.providerOne.get();
                AppScope scope = (AppScope) ((Dispatcher3) this.providerTwo).value;
                return new ChannelSearchViewModel(channelApi, dispatchers, scope);
            }
            case 3: {
                VariantApiCall accounts = (VariantApiCall) ((ServiceFactory) this.providerThree).get();
                RequestExecutor executor = (RequestExecutor) this.providerOne.get();
                LoginService login = (LoginService) ((ServiceFactory) this.providerTwo).get();
                return new DispatchHolder(accounts, executor, login);
            }
            case 4: {
                VariantApiCall accounts = (VariantApiCall) ((ServiceFactory) this.providerTwo).get();
                RequestExecutor executor = (RequestExecutor) this.providerOne.get();
                TokenStore tokens = (TokenStore) this.providerThree.get();
                return new DispatchHolder(accounts, executor, tokens);
            }
            case 5: {
                DispatchHolder holder = (DispatchHolder) ((SwitchingProvider) this.providerThree).get();
                AppScope scope = (AppScope) ((Dispatcher3) this.providerTwo).value;
                AppDispatchers dispatchers = (AppDispatchers) this.providerOne.get();
                return new PagingController(holder, scope, dispatchers);
            }
            case 6: {
                OkHttpClient client = (OkHttpClient) this.providerOne.get();
                final HeaderInterceptor headerInterceptor = (HeaderInterceptor) ((ProviderHolder) this.providerTwo).get();
                final Provider2 authProvider = (Provider2) this.providerThree.get();

                if (authProvider == null) {
                    throw new NullPointerException("provider == null");
                }

                OkHttpClient.Builder clientBuilder = client.newBuilder();
                clientBuilder.provider = authProvider;
                clientBuilder.interceptors().add(headerInterceptor);
                clientBuilder.interceptors().add(
                        logRequest -> {
                            HttpUrl requestUrl = logRequest.request().url();
                            String host = requestUrl.host();
                            String path = requestUrl.encodedPath();
                            long startTime = System.nanoTime();
                            Response chainResponse = logRequest.proceed(logRequest.request());
                            ResponseBody body = chainResponse.body();
                            Timber.d(
                                    "Request: " + (body != null ? body.contentLength() : -1L) +
                                            "B, HOST: " + host + ", PATH: " + path +
                                            ", STATUS: " + chainResponse.code() +
                                            ", TIME: " + ((System.nanoTime() - startTime) / 1000000L) + "ms"
                            );
                            return chainResponse;
                        });

                // Every timeout is 20 seconds.
                Timeouts.configure();
                clientBuilder.callTimeout(20000, TimeUnit.MILLISECONDS);
                Timeouts.configure();
                clientBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS);
                Timeouts.configure();
                clientBuilder.readTimeout(20000, TimeUnit.MILLISECONDS);
                Timeouts.configure();
                clientBuilder.writeTimeout(20000, TimeUnit.MILLISECONDS);
                return clientBuilder.build();
            }
            case 7: {
                OkHttpClient vods = (OkHttpClient) this.providerOne.get();
                final HeaderInterceptor headers = (HeaderInterceptor) ((ProviderHolder) this.providerTwo).get();
                final Provider2 auth = (Provider2) this.providerThree.get();

                if (auth == null) {
                    throw new NullPointerException("provider == null");
                }

                OkHttpClient.Builder vodsBuilder = vods.newBuilder();
                vodsBuilder.provider = auth;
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
                Timeouts.configure();
                vodsBuilder.callTimeout(20000, TimeUnit.MILLISECONDS);
                Timeouts.configure();
                vodsBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS);
                Timeouts.configure();
                vodsBuilder.readTimeout(20000, TimeUnit.MILLISECONDS);
                Timeouts.configure();
                vodsBuilder.writeTimeout(20000, TimeUnit.MILLISECONDS);
                return vodsBuilder.build();
            }
            case 8: {
                RemoteSettings settings = (RemoteSettings) ((ProviderSwitch) this.providerTwo).get();
                SessionManager sessions = (SessionManager) this.providerOne.get();
                AppDispatchers dispatchers = (AppDispatchers) this.providerThree.get();
                return new DispatchHolder(settings, sessions, dispatchers);
            }
            case 9: {
                PlaylistSource playlists = (PlaylistSource) ((Provider5) this.providerOne).get();
                VariantApiCall accounts = (VariantApiCall) ((ServiceFactory) this.providerThree).get();
                TokenStore tokens = (TokenStore) ((ProviderSwitch) this.providerTwo).get();
                return new PlaylistRequest(playlists, accounts, tokens);
            }
            case 10: {
                RequestSource requests = (RequestSource) ((ProviderHolder) this.providerTwo).get();
                RequestApi requestApi = (RequestApi) this.providerOne.get();
                AppDispatchers dispatchers = (AppDispatchers) this.providerThree.get();
                return new RequestViewModel(requests, requestApi, dispatchers);
            }
            case 11: {
                LoginService login = (LoginService) ((ServiceFactory) this.providerTwo).get();
                RequestExecutor executor = (RequestExecutor) this.providerOne.get();
                TokenStore tokens = (TokenStore) this.providerThree.get();
                return new DispatchHolder(login, executor, tokens);
            }
            case 12: {
                DispatchHolder holder = (DispatchHolder) ((SwitchingProvider) this.providerThree).get();
                AppScope scope = (AppScope) ((Dispatcher3) this.providerTwo).value;
                AppDispatchers dispatchers = (AppDispatchers) this.providerOne.get();
                return new ResultFetcher(holder, scope, dispatchers);
            }
            case 13: {
                ChannelApi channelApi = (ChannelApi) ((ProviderSupplier) this.providerThree).get();
                ChannelCache channelCache = (ChannelCache) ((ServiceFactory) this.providerTwo).get();
                AppDispatchers dispatchers = (AppDispatchers) this.providerOne.get();
                return new ChannelRepository(channelApi, channelCache, dispatchers);
            }
            default: {
                ChannelApi channelApi = (ChannelApi) ((ProviderSupplier) this.providerThree).get();
                RepositoryCache repositoryCache = (RepositoryCache) ((ProviderHolder) this.providerTwo).get();
                AppDispatchers dispatchers = (AppDispatchers) this.providerOne.get();
                return new Repository2(channelApi, repositoryCache, dispatchers);
            }
        }
    }
}
