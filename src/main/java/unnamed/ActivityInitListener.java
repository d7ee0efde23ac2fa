/*
 * A context-available callback bound to one BillingActivity: whatever context arrives, it calls
 * that activity's inject.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/** Injects the billing screen's fields as soon as it has a context, before onCreate. */
public final class ActivityInitListener implements OnContextAvailableListener {
    public final BillingActivity activity;
    public final int kind;

    public ActivityInitListener(BillingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The context argument is not read; the bound activity is the target.
        activity.inject();
    }
}
