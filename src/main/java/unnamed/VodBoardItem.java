/*
 * Immutable value describing one promo board entry: logo, title and description text, a promo
 * type, and two navigation ids. equals, hashCode and toString cover all six fields in the same
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VodBoardItem {
    public final String description;
    public final String logo;
    public final String title;
    public final String promoType;
    public final int navigationStartId;
    public final int navigationFocusId;

    public VodBoardItem(int navigationStartId, int navigationFocusId, String logo, String title, String description, String promoType) {
        super();
        // promoType is required and a null value throws NullPointerException here, while the three
        // text fields may be null.
        promoType.getClass();
        this.logo = logo;
        this.title = title;
        this.description = description;
        this.navigationStartId = navigationStartId;
        this.navigationFocusId = navigationFocusId;
        this.promoType = promoType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof would admit subclasses, but the class is final, so only VodBoardItem
        // instances match.
        if (!(other instanceof VodBoardItem)) {
            return false;
        }
        VodBoardItem other2 = (VodBoardItem)other;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.logo, other2.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other2.description)) {
            return false;
        }
        if (this.navigationStartId != other2.navigationStartId) {
            return false;
        }
        if (this.navigationFocusId != other2.navigationFocusId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoType, other2.promoType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null text fields contribute 0. The two ids and promoType are folded in after the text
        // fields.
        int hash = (this.logo == null ? 0 : this.logo.hashCode()) * 31;
        hash = (hash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.description != null ? this.description.hashCode() : 0)) * 31;
        hash = Compat.accumulateHash(this.navigationStartId, hash, 31);
        hash = Compat.accumulateHash(this.navigationFocusId, hash, 31);
        // promoType is never null after construction, so its hashCode needs no null check.
        return this.promoType.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "VodBoardItem(logo=" + this.logo + ", title=" + this.title + ", description=" + this.description + ", navigationStartId=" + this.navigationStartId + ", navigationFocusId=" + this.navigationFocusId + ", promoType=" + this.promoType + ")";
    }
}
