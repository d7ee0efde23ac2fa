/*
 * Copies a fixed set of headers onto each outgoing OkHttp request before passing it on down the
 * chain.
 */
package unnamed;

import android.content.SharedPreferences;
import java.io.IOException;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The backend request interceptor (ServiceFactory's default kind): puts the app's request headers
 * (ProviderSwitch variant 0) on every request. It also holds the app settings it was built with.
 */
public final class ApiHeadersInterceptor implements Interceptor {
    public final Headers headers;
    public final SharedPreferences preferences;

    public ApiHeadersInterceptor(Headers headers, SharedPreferences preferences) {
        this.headers = headers;
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (int i = 0; i < this.headers.size(); i++) {
            // header() replaces any value already under that name, so these headers override the
            // request's own. A name repeated in headers keeps only its last value.
            builder.header(this.headers.name(i), this.headers.value(i));
        }
        return chain.proceed(builder.build());
    }
}
