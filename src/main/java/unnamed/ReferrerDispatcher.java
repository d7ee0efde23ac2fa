/*
 * Routes an invite code to the invite dialog. The static dispatch passes the activity, code and
 * flag to the companion's show. The instance show opens the dialog directly on MainActivity; on
 * any other activity it restarts MainActivity with the code in its data Uri, and that screen shows
 * the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;

/**
 * An R8-merged holder chosen by kind (28 is ShareInviteFragment's companion, 29 and 15 are made by
 * MyListPageDelegate and ClientSession). Its static dispatch is the invite hand-off of a stored
 * referrer code, which BoardingFragment calls with true while nobody is logged in: the companion's
 * show, as InviteFlowCoroutine's invite link task calls ShareInviteFragment.show(activity, code,
 * !isLoggedIn).
 */
public final class ReferrerDispatcher {
    public final int kind;

    public ReferrerDispatcher(int kind) {
        this.kind = kind;
    }

    /** Hands the invite referrer code to the invite dialog (ShareInviteFragment.Companion.show). */
    public static void dispatch(Activity activity, String code, boolean loggedOut) {
        ShareInviteFragment.Companion.show(activity, code, loggedOut);
    }

    /**
     * The invite dialog for a received invite code: type INVITE_RECEIVE (the accept texts), whose
     * accept button redeems the code; asked over another activity than the main screen, the main
     * screen shows it. The dialog reads only its type, message and code, so the logged-out flag goes
     * no further.
     */
    public final void show(Activity activity, String code, boolean loggedOut) {
        // Only MainActivity gets the dialog directly. Any other activity sends the code in the
        // Intent data: code ABC gives the Uri invite/ABC. CLEAR_TOP with SINGLE_TOP reuses a
        // MainActivity already on the stack, closing the activities above it and delivering the
        // Intent to onNewIntent instead of creating a second copy.
        if (!(activity instanceof MainActivity)) {
            // The boarding's SupportActivity (no Hilt activity) finishes right after: the main screen
            // shows the dialog, given the code as its invite link (invite/{code}).
            activity.startActivity(new Intent(activity, MainActivity.class).setData(Uri.parse("invite/" + code))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // No dialog is created on this path; the main screen builds it from the Uri.
            return;
        }
        ShareInviteFragment dialog = new ShareInviteFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", "INVITE_RECEIVE");
        arguments.putString("code", code);
        // Setting the arguments before show means a fragment re-created after a configuration
        // change still has its type and code.
        dialog.setArguments(arguments);
        // MainActivity is cast to FragmentActivity to reach its support fragment manager; with a
        // null tag, the dialog cannot be looked up by tag later.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }
}
