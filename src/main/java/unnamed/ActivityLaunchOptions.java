/*
 * Wraps platform ActivityOptions to set the background start mode by API level: level 34 and up
 * passes mode through, level 33 maps mode 2 to not allowed and other modes to allowed, and older
 * levels change nothing. Returns this for chaining.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Build;
import androidx.core.app.ActivityOptionsCompat;

public final class ActivityLaunchOptions extends ActivityOptionsCompat {

    public final ActivityOptions options;

    public ActivityLaunchOptions(ActivityOptions options) {
        this.options = options;
    }

    public final ActivityLaunchOptions setBackgroundActivityStartMode(int mode) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(mode);
        } else if (Build.VERSION.SDK_INT >= 33) {
            ActivityOptions launchOptions = options;
            boolean allowed;
            if (mode != 2) {
                allowed = true;
            } else {
                allowed = false;
            }
            launchOptions.setPendingIntentBackgroundActivityLaunchAllowed(allowed);
        }

        return this;
    }
}
