/*
 * Closes the owning ShareInviteFragment when its dialog is cancelled; the outcome is the same
 * whatever the kind.
 */
package unnamed;

import android.content.DialogInterface;

import tv.evrodor.kartinatv.share.invite.fragment.ShareInviteFragment;

/**
 * The cancel listener of the invite dialog's cancelable sheets (kind 0 INVITE_SEND, 1
 * INVITE_RECEIVE): a sheet dismissed by back or an outside touch closes the dialog as its
 * secondary button does.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ShareInviteFragment fragment;
    public final int kind;

    public DialogCancelListener(ShareInviteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Unlike dismiss, this variant does not throw when the cancel arrives after the fragment's
        // state was saved.
        fragment.dismissAllowingStateLoss();
    }
}
