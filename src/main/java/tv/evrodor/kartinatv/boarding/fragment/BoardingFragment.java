/*
 * Fragment whose binding is a BoardingDelegate built from itself; handleInviteReferrer passes a
 * saved invite referrer code to ReferrerDispatcher and then clears the host activity's intent
 * data.
 */
package tv.evrodor.kartinatv.boarding.fragment;

import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.AppUtils;
import unnamed.BindingFragment;
import unnamed.BoardingDelegate;
import unnamed.Injector;
import unnamed.ReferrerDispatcher;
import androidx.fragment.app.FragmentActivity;

public final class BoardingFragment extends BindingFragment {
    @Override
    public final BoardingDelegate createBinding() {
        return new BoardingDelegate(this);
    }

    /**
     * Does nothing when no code is stored under "invite_referrer_code" or there is no host
     * activity. Nulling the intent data after dispatch means later reads of this intent's data get
     * null.
     */
    public final void handleInviteReferrer() {
        SharedPreferences pref = (SharedPreferences) Injector.preferences.get(AppUtils.getContext());
        String referrerCode = pref.getString("invite_referrer_code", null);
        if (referrerCode != null) {
            FragmentActivity activity = this.getHostActivity();
            if (activity != null) {
                ReferrerDispatcher.dispatch(activity, referrerCode, true);
                Intent intent = activity.getIntent();
                intent.setData(null);
            }

        }
    }
}
