package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/**
 * The primary (kind 0, subscribe) and secondary (kind 1, code) buttons of the billing screen. A
 * button opens the address its label carries in the screen state; without one, the primary button
 * goes on with the selected plan as the footer's continue button does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BillingScreenState state;
    public final BillingActivity activity;
    public final int kind;

    public ButtonClickListener(BillingScreenState state, BillingActivity activity, int kind) {
        this.state = state;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanDescription description = state != null ? state.description : null;
        LocalizedText label = description == null ? null : kind == 0 ? description.primary : description.secondary;
        String url = label != null ? label.url : null;
        if (url != null) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                AppLog.e("billing link: " + e.getMessage());
            }
        } else if (kind == 0) {
            new BillingClickListener(activity, 1).onClick(view);
        }
    }
}
