/*
 * Serializable request body carrying an invite code, softId, serial and a language that defaults
 * to "ru". The three-argument constructor is for callers. The mask constructor rebuilds an
 * instance from decoded input, filling each missing field with null, or with the default for lang.
 * equals, hashCode and toString cover all four fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ShareInviteRedeemRequest {

    public static final ShareInviteRedeemRequestCompanion Companion = new ShareInviteRedeemRequestCompanion();
    public final String code;
    public final String softId;
    public final String serial;
    public final String lang;

    /**
     * Callers cannot choose lang; through this constructor it is always "ru".
     */
    public ShareInviteRedeemRequest(String str, String str2, String str3) {
        this.code = str;
        this.softId = str2;
        this.serial = str3;
        this.lang = "ru";
    }

    // Each bit of the mask tells whether the matching field was present in the decoded input.
    public ShareInviteRedeemRequest(int i, String str, String str2, String str3, String str4) {
        if ((i & 1) == 0) {
            this.code = null;
        } else {
            this.code = str;
        }
        if ((i & 2) == 0) {
            this.softId = null;
        } else {
            this.softId = str2;
        }
        if ((i & 4) == 0) {
            this.serial = null;
        } else {
            this.serial = str3;
        }
        // Bit 8 marks lang. For example, mask 7 means code, softId and serial were read, and lang
        // falls back to "ru" rather than null.
        if ((i & 8) == 0) {
            this.lang = "ru";
        } else {
            this.lang = str4;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareInviteRedeemRequest)) {
            return false;
        }
        ShareInviteRedeemRequest shareInviteRedeemRequest = (ShareInviteRedeemRequest) obj;
        if (!Intrinsics.areEqual(this.code, shareInviteRedeemRequest.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.softId, shareInviteRedeemRequest.softId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serial, shareInviteRedeemRequest.serial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, shareInviteRedeemRequest.lang)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.code;
        // Standard 31-multiplier hash in which null fields count as 0, consistent with the
        // null-safe equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.softId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.serial;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.lang;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.code;
        String str2 = this.softId;
        String str3 = this.serial;
        String str4 = this.lang;
        // The label pieces and the field values are interleaved across the two Compat calls.
        StringBuilder builder = Compat.startBuilder("ShareInviteRedeemRequest(code=", str, ", softId=", str2, ", serial=");
        return Compat.finishBuilder(builder, str3, ", lang=", str4, ")");
    }
}
