/*
 * One click listener serving two screens, chosen by constructor. The billing constructor sets
 * state and activity; the invite constructor sets fragment and target. onClick branches on whether
 * fragment is non-null. Billing clicks find the label of the primary or secondary description and
 * open its url with ACTION_VIEW. Without a url, only kind 0 falls back to a BillingClickListener
 * of kind 1, so a kind 1 billing click without a url does nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;

/**
 * The primary (kind 0, subscribe) and secondary (kind 1, code) buttons of the billing screen. A
 * button opens the address its label carries in the screen state; without one, the primary button
 * goes on with the selected plan as the footer's continue button does. The invite dialog's send
 * and accept buttons (ShareInviteFragment) share the invite link or redeem the dialog's code.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BillingScreenState state;
    public final BillingActivity activity;
    public final int kind;
    /** The invite dialog whose buttons kinds 1 (send, target the host activity) and 2 (accept, target the button) are. */
    public final ShareInviteFragment fragment;
    public final Object target;

    public ButtonClickListener(BillingScreenState state, BillingActivity activity, int kind) {
        this.state = state;
        this.activity = activity;
        this.kind = kind;
        this.fragment = null;
        this.target = null;
    }

    public ButtonClickListener(ShareInviteFragment fragment, Object target, int kind) {
        this.state = null;
        this.activity = null;
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            // How target is cast depends on kind, so a target of the wrong type for its kind
            // throws ClassCastException.
            if (kind == 1) {
                ShareRedeemKt.shareInvite(fragment, (FragmentActivity) target);
            } else {
                ShareRedeemKt.redeemInvite(fragment, (TextView) target);
            }
            return;
        }
        // Any link in the chain may be null: a missing state, description or label for the chosen
        // kind all leave url null. Every kind other than 0 reads the secondary label.
        PlanDescription description = state != null ? state.description : null;
        LocalizedText label = description == null ? null : kind == 0 ? description.primary : description.secondary;
        String url = label != null ? label.url : null;
        if (url != null) {
            try {
                // Uri.parse does not validate. A url that no installed app handles raises
                // ActivityNotFoundException, which is logged and swallowed, so the click has no
                // visible effect.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                AppLog.e("billing link: " + e.getMessage());
            }
        } else if (kind == 0) {
            new BillingClickListener(activity, 1).onClick(view);
        }
    }
}
