/*
 * A Dagger provider that builds one of two objects from four injected providers, chosen by kind,
 * which the four-argument constructor sets to 0. Each get call reads its sources again, so whether
 * results are shared depends on how those sources are scoped.
 */
package unnamed;

import dagger.internal.Provider;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Provider over four sources; kind picks the binding. Kind 1 is the OkHttpClient of the app's
 * ApiService (ServiceFactory kind 2): the base client with the session cookie jar and the request
 * interceptor. What the combined lazy parts (third source) add to that client is not known from
 * the callers, so they are not applied. Kind 0 is the LoginManager of AuthViewModel (SwitchingProvider
 * kind 0): the account DAO, the ApiClient, the device serial (ServiceFactory kind 21) and the
 * dispatchers.
 */
public final class FactoryProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public FactoryProvider(Provider first, Provider second, Provider third, Provider fourth) {
        this(first, second, third, fourth, 0);
    }

    public FactoryProvider(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (this.kind == 1) {
            OkHttpClient client = (OkHttpClient) this.first.get();
            Interceptor interceptor = (Interceptor) this.second.get();
            // Kind 1 never reads the third provider.
            CookieJar cookieJar = (CookieJar) this.fourth.get();
            // newBuilder starts from the base client's settings and builds a separate client, so
            // the base client itself does not gain the cookie jar or the interceptor.
            OkHttpClient.Builder builder = client.newBuilder();
            builder.cookieJar(cookieJar);
            // Added as an application interceptor after any the base client already has, so it
            // runs after those in the chain.
            builder.interceptors().add(interceptor);
            return builder.build();
        }
        if (this.kind == 0) {
            // Kind 0 reads all four sources in order and casts each one, so a source of the wrong
            // type throws ClassCastException here.
            return new LoginManager((AccountDao) this.first.get(), (ApiClient) this.second.get(),
                    (String) this.third.get(), (CacheStore) this.fourth.get());
        }
        // Any other kind fails when get is called, not at construction, with the kind as the
        // message.
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
