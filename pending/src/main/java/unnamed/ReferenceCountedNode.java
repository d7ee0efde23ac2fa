/*
 * Keeps a node in a linked sequence alive while it has pointers or uncleaned slots. Both counts
 * are packed into one volatile int, which is reached through an atomic field updater and through
 * Unsafe at the same offset. The node counts as removable once that int equals getSizeLimit,
 * meaning zero pointers and every slot cleaned, and it has a next node. Example: with a limit of
 * 32 and 2 pointers the int starts at 131072; after 32 cleanings it is 131104, and two
 * decrementPointers calls bring it to 32.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ReferenceCountedNode extends LinkedNode implements Removable {
    public static final AtomicIntegerFieldUpdater cleanedUpdater;
    public static final long cleanedOffset;
    public final long index;
    // Upper bits count pointers (steps of 65536), lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    @Override
    public boolean isRemovable() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedOffset) == getSizeLimit() && getNext() != null;
    }

    abstract public int getSizeLimit();

    abstract public void execute(int index, SlotContext context);

    public final boolean decrementPointers() {
        return cleanedUpdater.addAndGet(this, -65536) == getSizeLimit() && getNext() != null;
    }

    public final void onSlotCleaned() {
        if (cleanedUpdater.incrementAndGet(this) == getSizeLimit()) remove();
    }

    public final boolean tryIncrementPointers() {
        int requests;
        do {
            requests = UnsafeAccess.UNSAFE.getIntVolatile(this, cleanedOffset);
            // Refuses to add a pointer once the node is removable, so a node due for removal is
            // not handed out again; otherwise the CAS is retried until it succeeds.
            if (requests == this.getSizeLimit() && super.getNext() != null) return false;
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this,
                cleanedOffset,
                requests,
                requests + 65536));
        return true;
    }

    public ReferenceCountedNode(long i, ReferenceCountedNode previous, int pointers) {
        super(previous);
        index = i;
        cleanedAndPointers$volatile = pointers << 16;
    }

    static {
        cleanedUpdater = AtomicIntegerFieldUpdater.newUpdater(
                ReferenceCountedNode.class,
                "cleanedAndPointers$volatile"
        );

        try {
            cleanedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                    ReferenceCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
