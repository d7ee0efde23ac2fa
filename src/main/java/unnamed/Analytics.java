/*
 * Gives screens one method to log a named event with an optional Bundle. It stores only the
 * context it was given, and each logEvent looks up FirebaseAnalytics for that context. Separately
 * created instances therefore all log through the same getInstance result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

/** The app's analytics, given to screens; Firebase Analytics is created from its context when first needed. */
public final class Analytics {
    public final Context context;

    @Inject
    public Analytics(@ApplicationContext Context context) {
        this.context = context;
    }

    /** Logs the event {@code name} with its {@code params} (may be null). */
    public void logEvent(String name, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }
}
