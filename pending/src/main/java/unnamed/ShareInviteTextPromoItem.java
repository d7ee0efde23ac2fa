/*
 * Holds a promo item's title and subtitle, either of which may be null, and builds them from a bit
 * mask so that a field whose bit is clear stays null whatever argument was passed; equals,
 * hashCode and toString each read only those two fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ShareInviteTextPromoItem {
    public static final ShareInviteTextPromoItemCompanion Companion = new ShareInviteTextPromoItemCompanion();
    public final String title;
    public final String subtitle;

    /** Deserialization constructor; each bit of mask marks a field that was present. */
    public ShareInviteTextPromoItem(int mask, String title, String subtitle) {
        // Bit 1 governs title and bit 2 subtitle: mask 1 keeps title but nulls subtitle, while
        // mask 3 keeps both.
        if ((mask & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 2) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareInviteTextPromoItem)) {
            return false;
        }
        ShareInviteTextPromoItem other = (ShareInviteTextPromoItem) o;
        // Intrinsics.areEqual treats two nulls as equal, so items whose fields are both null
        // compare equal.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 × hash(title) + hash(subtitle), with null counting as 0, which keeps it
        // consistent with equals.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        return result + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return gg2.k("ShareInviteTextPromoItem(title=", title, ", subtitle=", subtitle, ")");
    }
}
