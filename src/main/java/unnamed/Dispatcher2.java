/*
 * Wraps one SharedPreferences instance so code holding a Dispatcher2 can reach the stored session
 * values; it adds no reading or writing logic of its own.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The IVI session store: the preferences holding the IVI "session" and "app_version" that the
 * IVI request interceptor (HeaderInterceptor kind 0) adds to each request.
 */
public final class Dispatcher2 {
    public final SharedPreferences preferences;

    public Dispatcher2(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
