/*
 * Holds seven optional invite texts: six ShareInviteText values for banners, menus and sheets,
 * plus an invite message string. The constructor takes a presence bitmask along with every value,
 * so a caller such as a kotlinx.serialization decoder can say which properties were actually read.
 * equals, hashCode and toString all walk the same seven fields in declaration order, so two
 * instances with matching fields behave as one value.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ShareInviteTexts {
    public static final ShareInviteTextsCompanion Companion = new ShareInviteTextsCompanion();
    /**
     * Any of these fields may be null, either because its bit was clear in the constructor mask or
     * because null was passed.
     */
    public final ShareInviteText inviteDashboardBanner;
    public final ShareInviteText inviteMenuBanner;
    public final ShareInviteText inviteMenuView;
    public final ShareInviteText shareInviteSheet;
    public final ShareInviteText acceptInviteSheet;
    public final ShareInviteText acceptSucceededSheet;
    public final String inviteMessage;

    // Each bit of seen marks a property that was present; absent ones become null.
    public ShareInviteTexts(int seen, ShareInviteText inviteDashboardBanner, ShareInviteText inviteMenuBanner, ShareInviteText inviteMenuView, ShareInviteText shareInviteSheet, ShareInviteText acceptInviteSheet, ShareInviteText acceptSucceededSheet, String inviteMessage) {
        // The bits follow declaration order: 1, 2, 4, 8, 0x10 and 0x20 for the six ShareInviteText
        // fields. For example, seen = 0x7F keeps all seven values, while seen = 0 makes every
        // field null.
        if ((seen & 1) == 0) {
            this.inviteDashboardBanner = null;
        } else {
            this.inviteDashboardBanner = inviteDashboardBanner;
        }
        if ((seen & 2) == 0) {
            this.inviteMenuBanner = null;
        } else {
            this.inviteMenuBanner = inviteMenuBanner;
        }
        if ((seen & 4) == 0) {
            this.inviteMenuView = null;
        } else {
            this.inviteMenuView = inviteMenuView;
        }
        if ((seen & 8) == 0) {
            this.shareInviteSheet = null;
        } else {
            this.shareInviteSheet = shareInviteSheet;
        }
        if ((seen & 0x10) == 0) {
            this.acceptInviteSheet = null;
        } else {
            this.acceptInviteSheet = acceptInviteSheet;
        }
        if ((seen & 0x20) == 0) {
            this.acceptSucceededSheet = null;
        } else {
            this.acceptSucceededSheet = acceptSucceededSheet;
        }
        // inviteMessage uses bit 0x40. For example, seen = 0x41 keeps only inviteDashboardBanner
        // and inviteMessage.
        if ((seen & 0x40) == 0) {
            this.inviteMessage = null;
            // The return is required because inviteMessage is final and may be assigned only once;
            // without it, the assignment below would also run on this path.
            return;
        }
        this.inviteMessage = inviteMessage;
    }

    @Override
    public final boolean equals(Object o) {
        // A same-reference check skips the field-by-field comparison.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof ShareInviteTexts)) {
            return false;
        }
        ShareInviteTexts other = (ShareInviteTexts) o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals. The first field
        // that differs ends the comparison.
        if (!Intrinsics.areEqual(inviteDashboardBanner, other.inviteDashboardBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(inviteMenuBanner, other.inviteMenuBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(inviteMenuView, other.inviteMenuView)) {
            return false;
        }
        if (!Intrinsics.areEqual(shareInviteSheet, other.shareInviteSheet)) {
            return false;
        }
        if (!Intrinsics.areEqual(acceptInviteSheet, other.acceptInviteSheet)) {
            return false;
        }
        if (!Intrinsics.areEqual(acceptSucceededSheet, other.acceptSucceededSheet)) {
            return false;
        }
        if (!Intrinsics.areEqual(inviteMessage, other.inviteMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the fields in order, with null counting as 0, so it
        // agrees with equals. For example, if only inviteDashboardBanner is set with hash h, the
        // result is h·31^6, with int overflow wrapping. If every field is null, the result is 0.
        int zero = 0;
        ShareInviteText inviteDashboardBanner = this.inviteDashboardBanner;
        int partial1 = (inviteDashboardBanner == null ? 0 : inviteDashboardBanner.hashCode()) * 31;
        ShareInviteText inviteMenuBanner = this.inviteMenuBanner;
        int partial2 = (partial1 + (inviteMenuBanner == null ? 0 : inviteMenuBanner.hashCode())) * 31;
        ShareInviteText inviteMenuView = this.inviteMenuView;
        int partial3 = (partial2 + (inviteMenuView == null ? 0 : inviteMenuView.hashCode())) * 31;
        ShareInviteText shareInviteSheet = this.shareInviteSheet;
        int partial4 = (partial3 + (shareInviteSheet == null ? 0 : shareInviteSheet.hashCode())) * 31;
        ShareInviteText acceptInviteSheet = this.acceptInviteSheet;
        int partial5 = (partial4 + (acceptInviteSheet == null ? 0 : acceptInviteSheet.hashCode())) * 31;
        ShareInviteText acceptSucceededSheet = this.acceptSucceededSheet;
        int partial6 = (partial5 + (acceptSucceededSheet == null ? 0 : acceptSucceededSheet.hashCode())) * 31;
        String inviteMessage = this.inviteMessage;
        return partial6 + (inviteMessage != null ? inviteMessage.hashCode() : zero);
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes a null field as the text "null", so absent values still show
        // up by name in the output.
        return BuilderHelper.appendAndBuild(new StringBuilder("ShareInviteTexts(inviteDashboardBanner=").append(inviteDashboardBanner)
                .append(", inviteMenuBanner=").append(inviteMenuBanner).append(", inviteMenuView=").append(inviteMenuView)
                .append(", shareInviteSheet=").append(shareInviteSheet).append(", acceptInviteSheet=").append(acceptInviteSheet)
                .append(", acceptSucceededSheet=").append(acceptSucceededSheet).append(", inviteMessage="), inviteMessage, ")");
    }
}
