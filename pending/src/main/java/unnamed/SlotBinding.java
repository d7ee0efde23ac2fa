package unnamed;

public abstract class SlotBinding {

    public final Format2 slot;

    public final int slotId;

    public final ItemSpec owner;

    public final int slotIndex;

    public SlotBinding(final int slotId, final ItemSpec owner, final int slotIndex) {
        this.slotId = slotId;
        this.owner = owner;
        this.slotIndex = slotIndex;
        this.slot = owner.formats[slotIndex];
    }

    public abstract int getPriority();

    public abstract boolean isCompatibleWith(final SlotBinding p0);
}
