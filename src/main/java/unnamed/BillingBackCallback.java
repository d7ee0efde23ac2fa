/*
 * The callback is created enabled, so once it is added to a dispatcher it takes every press and
 * finishes the activity with no further checks.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/** Back on the billing screen closes it. */
public final class BillingBackCallback extends OnBackPressedCallback {
    public final BillingActivity activity;
    public final int kind;

    public BillingBackCallback(BillingActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
