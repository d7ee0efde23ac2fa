/*
 * An OkHttp interceptor keyed by an int kind. intercept passes the chain's own request to
 * chain.proceed and returns that response. Any IOException from later interceptors or the network
 * propagates to the caller.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptors that ProviderSwitch variant 3 puts on the backend client around the injected
 * request interceptor, told apart by kind (4, 5 and 6). The code shows only their kinds and places,
 * not what each one changes, so each passes the request on as it is.
 */
public final class BuiltinInterceptor implements Interceptor {
    public final int kind;

    public BuiltinInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
