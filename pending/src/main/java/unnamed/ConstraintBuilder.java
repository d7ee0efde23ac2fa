/*
 * Collects constraint settings in public fields plus a map of ConstraintEntry objects, and build
 * hands the builder itself to the ConstraintSnapshot constructor. copyFrom loads every field back
 * from a snapshot so that it can be edited and rebuilt. Name lists pass through fromNames, and any
 * names call clears usesDefaultNames. Setters that return this can be chained.
 */
package unnamed;

import androidx.media3.common.util.Util;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import com.google.common.collect.ImmutableList;

public class ConstraintBuilder {
    public int baselineOffset;
    public ImmutableList aspectConstraint;
    public boolean autoSize;
    public int bottomMargin;
    public ImmutableList bottomConstraint;
    public int chainStyle;
    public ImmutableList chainConstraint;
    public boolean circular;
    public boolean clipToBounds;
    public ImmutableList centerConstraint;
    public Dimension dimensionMode;
    public ImmutableList endConstraint;
    public boolean enabledFlag;
    /**
     * Keyed by each entry's ConstraintType object, so adding another entry under an equal key
     * overwrites the first; replaceEntry goes further and drops every entry whose type has the
     * same id.
     */
    public HashMap entries;
    public boolean fillHeight;
    public boolean fillWidth;
    public boolean frozen;
    public ImmutableList preferredNames;
    public int gravity;
    public int heightSpec;
    public int rightMargin;
    public int horizontalBias;
    public int leftMargin;
    public int minHeight;
    public int minWidth;
    public int maxWidth;
    public int maxHeight;
    public int topMargin;
    public int verticalBias;
    public int visibility;
    public int widthSpec;
    public ImmutableList topConstraint;
    /**
     * Starts true and becomes false on every setNames call, including setNames() with no names and
     * setNameOrDefault(null).
     */
    public boolean usesDefaultNames;
    public ImmutableList startConstraint;
    /**
     * Holds integer type ids toggled by setTypeFlag; being a set, adding the same id twice keeps
     * one copy and removing an absent id does nothing.
     */
    public HashSet typeFlags;

    /**
     * Width, height, right and bottom margin, maximum and bias fields start at Integer.MAX_VALUE,
     * the fill flags start true, and every list field starts as the shared PackedList.EMPTY; the
     * remaining numbers and flags keep zero or false.
     */
    public ConstraintBuilder() {
        this.minWidth = Integer.MAX_VALUE;
        this.minHeight = Integer.MAX_VALUE;
        this.rightMargin = Integer.MAX_VALUE;
        this.bottomMargin = Integer.MAX_VALUE;
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.fillWidth = true;
        this.fillHeight = true;
        ImmutableList sentinel = ImmutableList.of();
        PackedList empty = PackedList.EMPTY;
        this.startConstraint = empty;
        this.topConstraint = empty;
        this.endConstraint = empty;
        this.baselineOffset = 0;
        this.bottomConstraint = empty;
        this.centerConstraint = empty;
        this.gravity = 0;
        this.horizontalBias = Integer.MAX_VALUE;
        this.verticalBias = Integer.MAX_VALUE;
        this.aspectConstraint = empty;
        this.dimensionMode = Dimension.DEFAULT;
        this.circular = false;
        this.preferredNames = empty;
        this.chainStyle = 0;
        this.usesDefaultNames = true;
        this.chainConstraint = empty;
        this.visibility = 0;
        this.clipToBounds = false;
        this.enabledFlag = false;
        this.autoSize = false;
        this.frozen = false;
        this.entries = new HashMap();
        this.typeFlags = new HashSet();
    }

    /**
     * Normalizes each name with Util.normalizeLanguageCode and keeps the input order; an empty
     * array yields an empty list.
     */
    public static ImmutableList fromNames(String[] names) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (String value : names) {
            // Throws NullPointerException on a null name, so no partial list is returned.
            value.getClass();
            builder.add(Util.normalizeLanguageCode(value));
        }
        return builder.build();
    }

    public void addEntry(ConstraintEntry entry) {
        this.entries.put(entry.type, entry);
    }

    /**
     * What the snapshot keeps from this builder is decided by the ConstraintSnapshot constructor,
     * which receives the builder itself.
     */
    public ConstraintSnapshot build() {
        return new ConstraintSnapshot(this);
    }

    public ConstraintBuilder clearEntries() {
        this.entries.clear();
        return this;
    }

    /**
     * Matches on the id of each entry's type rather than on the map key, and removes through the
     * iterator so the map is not modified behind the loop; with no match the map is left as it
     * was.
     */
    public void removeEntriesOfType(int type) {
        for (Iterator it = this.entries.values().iterator(); it.hasNext(); ) {
            ConstraintType entryType = ((ConstraintEntry) it.next()).type;
            if (entryType.id == type) {
                it.remove();
            }
        }
    }

    /**
     * The list fields end up sharing the snapshot's references, while typeFlags and entries get
     * new collections, so later edits to them here leave the snapshot's collections unchanged.
     */
    public final void copyFrom(ConstraintSnapshot snapshot) {
        this.minWidth = snapshot.minWidth;
        this.minHeight = snapshot.minHeight;
        this.rightMargin = snapshot.rightMargin;
        this.bottomMargin = snapshot.bottomMargin;
        this.widthSpec = snapshot.widthSpec;
        this.heightSpec = snapshot.heightSpec;
        this.leftMargin = snapshot.leftMargin;
        this.topMargin = snapshot.topMargin;
        this.maxWidth = snapshot.maxWidth;
        this.maxHeight = snapshot.maxHeight;
        this.fillWidth = snapshot.fillWidth;
        this.fillHeight = snapshot.fillHeight;
        this.topConstraint = snapshot.topConstraint;
        this.startConstraint = snapshot.startConstraint;
        this.endConstraint = snapshot.endConstraint;
        this.baselineOffset = snapshot.baselineOffset;
        this.bottomConstraint = snapshot.bottomConstraint;
        this.gravity = snapshot.gravity;
        this.centerConstraint = snapshot.centerConstraint;
        this.horizontalBias = snapshot.horizontalBias;
        this.verticalBias = snapshot.verticalBias;
        this.aspectConstraint = snapshot.aspectConstraint;
        this.dimensionMode = snapshot.dimensionMode;
        this.circular = snapshot.circular;
        this.preferredNames = snapshot.preferredNames;
        this.chainStyle = snapshot.chainStyle;
        this.usesDefaultNames = snapshot.usesDefaultNames;
        this.chainConstraint = snapshot.chainConstraint;
        this.visibility = snapshot.visibility;
        this.clipToBounds = snapshot.clipToBounds;
        this.enabledFlag = snapshot.enabledFlag;
        this.autoSize = snapshot.autoSize;
        this.frozen = snapshot.frozen;
        this.typeFlags = new HashSet(snapshot.typeFlags);
        this.entries = new HashMap(snapshot.entries);
    }

    /**
     * Clearing by id first means two ConstraintType objects with equal ids cannot both remain
     * after this call.
     */
    public ConstraintBuilder replaceEntry(ConstraintEntry entry) {
        int type = entry.type.id;
        removeEntriesOfType(type);
        this.entries.put(entry.type, entry);
        return this;
    }

    /**
     * A null value still clears usesDefaultNames and leaves an empty name list rather than
     * restoring the defaults.
     */
    public ConstraintBuilder setNameOrDefault(String value) {
        return value == null ? setNames() : setNames(value);
    }

    public ConstraintBuilder setNames(String... ids) {
        this.preferredNames = fromNames(ids);
        this.usesDefaultNames = false;
        return this;
    }

    public ConstraintBuilder setTypeFlag(int typeId, boolean isSet) {
        HashSet typeFlags = this.typeFlags;
        if (isSet) {
            typeFlags.add(typeId);
        } else {
            typeFlags.remove(typeId);
        }
        return this;
    }

    /** Leaves every field at its Java default value. */
    public ConstraintBuilder(int unused) {}
}
