/*
 * Abstract base that ties a slot id to one track of a TrackGroup and reads that track's Format
 * when it is built. Subclasses supply a priority and a compatibility test against another binding.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public abstract class SlotBinding {

    public final Format slot;

    public final int slotId;

    public final TrackGroup owner;

    public final int slotIndex;

    public SlotBinding(final int slotId, final TrackGroup owner, final int slotIndex) {
        this.slotId = slotId;
        this.owner = owner;
        this.slotIndex = slotIndex;
        // The format is read once here, so slotIndex must be a valid index into owner; an index
        // outside the group fails at construction.
        this.slot = owner.getFormat(slotIndex);
    }

    public abstract int getPriority();

    public abstract boolean isCompatibleWith(final SlotBinding p0);
}
