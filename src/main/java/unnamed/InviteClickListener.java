/*
 * Handles the invite screen's clicks by kind: kind 0 navigates up, and every other kind shares the
 * invite. Sharing reads the latest link result from the share repository and does nothing while
 * that result holds no link. It then builds the text from the remote invite message, logs the
 * share event and opens the system chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteLink;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts;

/**
 * The clicks of the share-invite screen (FragmentViewDelegate kind 1): 0 is the header's back
 * button, 1 the share button, which hands the invite message with the account's link to the
 * system's share sheet.
 */
public final class InviteClickListener implements View.OnClickListener {
    public final FragmentViewDelegate delegate;
    public final int kind;

    public InviteClickListener(FragmentViewDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(delegate.fragment).navigateUp();
            return;
        }
        ApiResult<?> result = (ApiResult<?>) ((PlayerViewModel) delegate.presenter).getShareRepository().inviteLink.getValue();
        // The value is null, or a result without link data, before a link has arrived or after a
        // failure; either way the click is ignored.
        if (result == null || !(result.data instanceof ShareInviteLink)) {
            return;
        }
        String link = ((ShareInviteLink) result.data).link;
        // A message without %s is dropped in favour of the bare link: "Join me: %s" with link L
        // sends "Join me: L", while "Join me" sends just L.
        String message = ((ShareInviteTexts) RemoteConfigLoader.configFlow.getValue()).inviteMessage;
        // The message holds a %s for the link; without a message the link is shared alone.
        String text = message != null && message.contains("%s") ? String.format(message, link) : link;
        // The event is logged before the chooser opens, so it counts opened share sheets, not
        // completed shares.
        delegate.presenterFactory.logEvent("friend_invite_shared", null);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading.
        delegate.fragment.startActivity(Intent.createChooser(send, null));
    }
}
