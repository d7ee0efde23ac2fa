/*
 * Holds nine nullable values, eight strings and one raw List, set only at construction. The main
 * constructor takes a presence bitmask in which each clear bit forces the matching field to null.
 * equals, hashCode and toString then read all nine fields in declaration order and accept a null
 * in any of them. A lazily built serializer for the list sits at the list's position in the static
 * childSerializers array.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

@Serializable
public final class ShareInviteText {
    public static final SerializerProviderB Companion = new SerializerProviderB();
    public final String title;
    public final String titleTablet;
    public final String message;
    public final String primaryAction;
    public final String secondaryAction;
    public final String subtitle;
    public final String toolbar;
    public final String footer;
    /**
     * A raw List, so nothing in this class checks the type of its elements.
     */
    public final List items;
    /**
     * Only the ninth entry, for items, is non-null, so its position must track the field order.
     * PUBLICATION mode may let concurrent first calls each build the value, keeping a single
     * result.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumSerializerLambda(5))};

    /**
     * Bits 0x1 through 0x100 map to the fields in declaration order. Absent fields become null,
     * never "". Example: i = 0x101 keeps only title and items.
     */
    public ShareInviteText(int i, String title, String titleTablet, String message, String primaryAction, String secondaryAction, String subtitle, String toolbar, String footer, List list) {
        // Every block below follows this pattern: a clear bit stores null even when the matching
        // argument is non-null, so that argument is ignored.
        if ((i & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((i & 2) == 0) {
            this.titleTablet = null;
        } else {
            this.titleTablet = titleTablet;
        }
        if ((i & 4) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((i & 8) == 0) {
            this.primaryAction = null;
        } else {
            this.primaryAction = primaryAction;
        }
        if ((i & 0x10) == 0) {
            this.secondaryAction = null;
        } else {
            this.secondaryAction = secondaryAction;
        }
        if ((i & 0x20) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((i & 0x40) == 0) {
            this.toolbar = null;
        } else {
            this.toolbar = toolbar;
        }
        if ((i & 0x80) == 0) {
            this.footer = null;
        } else {
            this.footer = footer;
        }
        // Bit 0x100 is the highest one read, so any higher bits in i have no effect on the result.
        if ((i & 0x100) == 0) {
            this.items = null;
        } else {
            this.items = list;
        }
    }

    /**
     * All nine fields are compared. Two nulls count as equal.
     */
    public final boolean equals(Object obj) {
        // The identity check returns early, so an object equals itself without comparing any
        // fields.
        if (this == obj) {
            return true;
        }
        // A null obj fails instanceof, so equals(null) returns false. Subclasses cannot occur
        // because the class is final.
        if (!(obj instanceof ShareInviteText)) {
            return false;
        }
        ShareInviteText shareInviteText = (ShareInviteText) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // order affects only how soon a mismatch is found, never the result.
        if (!Intrinsics.areEqual(this.title, shareInviteText.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTablet, shareInviteText.titleTablet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, shareInviteText.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primaryAction, shareInviteText.primaryAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryAction, shareInviteText.secondaryAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, shareInviteText.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toolbar, shareInviteText.toolbar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footer, shareInviteText.footer)) {
            return false;
        }
        // For non-null lists this calls List.equals, which compares elements pairwise, so the same
        // elements in a different order are not equal.
        return Intrinsics.areEqual(this.items, shareInviteText.items);
    }

    /**
     * Null fields add 0, keeping the hash consistent with equals for missing values.
     */
    public final int hashCode() {
        String title = this.title;
        // i stays 0 when items is null, matching how the string fields treat null.
        int i = 0;
        // Each step multiplies the running hash by 31 before the next field is added. Example:
        // with only footer set to "a" (hash 97) and every other field null, hashCode8 = 97 * 31 =
        // 3007, and the method returns 3007.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String titleTablet = this.titleTablet;
        int hashCode2 = (hashCode + (titleTablet == null ? 0 : titleTablet.hashCode())) * 31;
        String message = this.message;
        int hashCode3 = (hashCode2 + (message == null ? 0 : message.hashCode())) * 31;
        String primaryAction = this.primaryAction;
        int hashCode4 = (hashCode3 + (primaryAction == null ? 0 : primaryAction.hashCode())) * 31;
        String secondaryAction = this.secondaryAction;
        int hashCode5 = (hashCode4 + (secondaryAction == null ? 0 : secondaryAction.hashCode())) * 31;
        String subtitle = this.subtitle;
        int hashCode6 = (hashCode5 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String toolbar = this.toolbar;
        int hashCode7 = (hashCode6 + (toolbar == null ? 0 : toolbar.hashCode())) * 31;
        String footer = this.footer;
        int hashCode8 = (hashCode7 + (footer == null ? 0 : footer.hashCode())) * 31;
        List list = this.items;
        if (list != null) {
            i = list.hashCode();
        }
        // The sum can overflow, and int arithmetic wraps without error, so large hashes simply go
        // negative.
        return hashCode8 + i;
    }

    public final String toString() {
        // Each appendAll call ends with the next field's label, so labels and values alternate
        // across calls. A new field must keep that pairing.
        StringBuilder sb = Compat.builderOf("ShareInviteText(title=", this.title, ", titleTablet=", this.titleTablet, ", message=");
        BuilderHelper.appendAll(sb, this.message, ", primaryAction=", this.primaryAction, ", secondaryAction=");
        BuilderHelper.appendAll(sb, this.secondaryAction, ", subtitle=", this.subtitle, ", toolbar=");
        BuilderHelper.appendAll(sb, this.toolbar, ", footer=", this.footer, ", items=");
        // StringBuilder.append(Object) writes "null" for a null items, so a missing list prints as
        // "items=null".
        return sb.append(this.items).append(")").toString();
    }
}
