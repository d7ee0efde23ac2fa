/*
 * Click handler that passes each click to the billing activity's OnBackPressedDispatcher. Back
 * callbacks registered there run before the default back handling.
 */
package unnamed;

import android.view.View;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/** The header's back button of the billing screen: goes back as the system back does. */
public final class ToggleClickListener implements View.OnClickListener {
    public final BillingActivity activity;
    public final int kind;

    public ToggleClickListener(BillingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
