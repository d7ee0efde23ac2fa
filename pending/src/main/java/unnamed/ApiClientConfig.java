/*
 * Groups the collaborators and settings for an API client: a request listener, a new cookie store,
 * a 15000 ms default timeout and Source.DEFAULT as the starting config, while the flags and
 * listener start unset.
 */
package unnamed;

import android.content.Context;

public final class ApiClientConfig {
    public final Context context;
    public final CookieStorage cookieStore;
    public Source defaultConfig;
    public boolean isActive;
    public boolean isEnabled;
    public ConfigListener listener;
    public final RequestListener requestListener;
    public long timeoutMillis;

    public ApiClientConfig(Context context, RequestListener requestListener) {
        // The application context is stored instead of the one passed in, so holding this object
        // does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
        this.requestListener = requestListener;
        this.timeoutMillis = 15000L;
        this.cookieStore = new CookieStorage();
        this.defaultConfig = Source.DEFAULT;
    }
}
