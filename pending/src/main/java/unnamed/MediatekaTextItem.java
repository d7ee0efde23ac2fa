/*
 * Holds four optional text variants of one item and carries them through Android parcels and
 * kotlinx serialization. getDisplayText picks the first non-empty of short, original and long
 * text. equals, hashCode and toString cover all four fields, and null is allowed in each.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MediatekaTextItem implements Parcelable {
    public static final TextItemCompanion Companion = new TextItemCompanion();
    public static final Parcelable.Creator<MediatekaTextItem> CREATOR = new SearchResultsCreator(2);
    public final String longText;
    public final String normalText;
    public final String original;
    public final String shortText;

    public MediatekaTextItem(String original, String shortText, String normalText, String longText) {
        this.original = original;
        this.shortText = shortText;
        this.normalText = normalText;
        this.longText = longText;
    }

    /** Returns the first non-empty of short, original and long text, or an empty string. */
    public final String getDisplayText() {
        boolean shortEmpty;
        String text = this.shortText;
        boolean originalEmpty = false;
        boolean longEmpty = false;
        // An empty string counts the same as null at every step; for example short "" with
        // original "Film" gives "Film".
        if (text == null || text.length() == 0) {
            shortEmpty = true;
        } else {
            shortEmpty = false;
        }
        if (shortEmpty) {
            text = null;
        }
        if (text != null) {
            return text;
        }
        String originalText = this.original;
        if (originalText == null || originalText.length() == 0) {
            originalEmpty = true;
        }
        if (originalEmpty) {
            originalText = null;
        }
        if (originalText != null) {
            return originalText;
        }
        String longValue = this.longText;
        if (longValue == null || longValue.length() == 0) {
            longEmpty = true;
        }
        if (longEmpty) {
            longValue = null;
        }
        if (longValue != null) {
            return longValue;
        }
        // Reached only when short, original and long are all null or empty; normalText is never
        // consulted, even if set.
        return "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so two items with all fields null are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediatekaTextItem)) {
            return false;
        }
        MediatekaTextItem mediatekaTextItem = (MediatekaTextItem) obj;
        if (!Intrinsics.areEqual(this.original, mediatekaTextItem.original)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortText, mediatekaTextItem.shortText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalText, mediatekaTextItem.normalText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longText, mediatekaTextItem.longText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String originalText = this.original;
        int longHash = 0;
        // Combines as ((original*31 + short)*31 + normal)*31 + long, with a null field counting as
        // 0; all four null gives 0, matching equals.
        int hashCode = (originalText == null ? 0 : originalText.hashCode()) * 31;
        String shortValue = this.shortText;
        int hashCode2 = (hashCode + (shortValue == null ? 0 : shortValue.hashCode())) * 31;
        String normalValue = this.normalText;
        int hashCode3 = (hashCode2 + (normalValue == null ? 0 : normalValue.hashCode())) * 31;
        String longValue = this.longText;
        if (longValue != null) {
            longHash = longValue.hashCode();
        }
        return hashCode3 + longHash;
    }

    @Override
    public final String toString() {
        // The labels read short, normal and long, without the Text suffix of the field names.
        return Strings.endConcat(Strings.beginConcat("MediatekaTextItem(original=", this.original, ", short=", this.shortText, ", normal="), this.normalText, ", long=", this.longText, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException on a null parcel before anything is written.
        parcel.getClass();
        // Writes original, short, normal, long in that order; a reader of this parcel gets the
        // strings in the same order.
        parcel.writeString(this.original);
        parcel.writeString(this.shortText);
        parcel.writeString(this.normalText);
        parcel.writeString(this.longText);
    }

    /**
     * Takes a presence mask: bit 1 original, bit 2 short, bit 4 normal, bit 8 long, and a clear
     * bit stores null whatever value was passed. For example mask 5 keeps original and normal and
     * nulls short and long.
     */
    public MediatekaTextItem(int i, String original, String shortText, String normalText, String longText) {
        if ((i & 1) == 0) {
            this.original = null;
        } else {
            this.original = original;
        }
        if ((i & 2) == 0) {
            this.shortText = null;
        } else {
            this.shortText = shortText;
        }
        if ((i & 4) == 0) {
            this.normalText = null;
        } else {
            this.normalText = normalText;
        }
        if ((i & 8) == 0) {
            this.longText = null;
        } else {
            this.longText = longText;
        }
    }
}
