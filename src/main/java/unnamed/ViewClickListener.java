/*
 * Click listener for the invite dialog's buttons, with one instance per button and kind naming the
 * button. A click of kind 14 hands the fragment to ShareRedeemKt.signInWithFriendAccount, and any
 * other kind dismisses the fragment.
 */
package unnamed;

import android.view.View;

import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;

/**
 * The buttons of the invite dialog (ShareInviteFragment.bindBanner), one kind per button. Kind 14,
 * the primary button of a redeemed invite (INVITE_REDEEM_SUCCESS), signs in with the friend
 * account the server gave: its login and password are stored and the sign-in screen opens on the
 * home tab, which signs in with them. The other kinds close the dialog; what else their buttons
 * did is not in the first commit.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final ShareInviteFragment fragment;
    public final int kind;

    public ViewClickListener(ShareInviteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 14 returns before dismiss, so the dialog is not closed here but left to the sign-in
        // code.
        if (kind == 14) {
            ShareRedeemKt.signInWithFriendAccount(fragment);
            return;
        }
        fragment.dismiss();
    }
}
