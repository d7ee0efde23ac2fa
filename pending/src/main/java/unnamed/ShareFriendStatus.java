/*
 * Serializable pair of nullable friend and invite status strings, with equality, hashing and
 * toString over both.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ShareFriendStatus {
    public static final ShareFriendStatusCompanion Companion = new ShareFriendStatusCompanion();
    public final String friendStatus;
    public final String inviteStatus;

    /**
     * Bit 1 of seenMask keeps friendStatus and bit 2 keeps inviteStatus; a clear bit stores null
     * whatever was passed, so mask 2 yields a null friendStatus.
     */
    public ShareFriendStatus(int seenMask, String friendStatus, String inviteStatus) {
        if ((seenMask & 1) == 0) {
            this.friendStatus = null;
        } else {
            this.friendStatus = friendStatus;
        }
        if ((seenMask & 2) == 0) {
            this.inviteStatus = null;
        } else {
            this.inviteStatus = inviteStatus;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareFriendStatus)) {
            return false;
        }
        ShareFriendStatus shareFriendStatus = (ShareFriendStatus) obj;
        if (!Intrinsics.areEqual(this.friendStatus, shareFriendStatus.friendStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.inviteStatus, shareFriendStatus.inviteStatus);
    }

    @Override
    public final int hashCode() {
        String str = this.friendStatus;
        int i = 0;
        // 31 times the friendStatus hash plus the inviteStatus hash, with null counting as 0,
        // which keeps it consistent with equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.inviteStatus;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return BuilderHelper.concat("ShareFriendStatus(friendStatus=", this.friendStatus, ", inviteStatus=", this.inviteStatus, ")");
    }
}
