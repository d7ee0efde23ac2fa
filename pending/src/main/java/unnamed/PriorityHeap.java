/*
 * Array-backed binary min-heap of HeapNode ordered by compareTo, with the smallest node at index
 * 0. Each node records its slot in s and its owning queue via c, and swap, add and removeAt keep
 * both in step. The size lives in a volatile int read and written through Unsafe at an offset
 * resolved once in the static initializer. Subclasses must be HeapQueue, since nodes are attached
 * with a cast of this.
 */
package unnamed;

import java.util.Arrays;

public abstract class PriorityHeap {

    public static final long sizeOffset;

    @SuppressWarnings("unused")
    private volatile int _size$volatile;

    static {
        try {
            // A failure to find the field is rethrown unchanged, checked or not, and aborts class
            // initialization.
            sizeOffset = UnsafeAccess.UNSAFE.objectFieldOffset(PriorityHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public HeapNode[] heap;

    public final void add(HeapNode heapNode) {
        heapNode.c((HeapQueue) this);
        HeapNode[] heapNodeArr = this.heap;
        // The array is created lazily with 4 slots and doubled when full; e.g. adding a fifth node
        // grows it from 4 to 8.
        if (heapNodeArr == null) {
            heapNodeArr = new HeapNode[4];
            this.heap = heapNodeArr;
        } else {
            int i = getSize();
            if (i >= heapNodeArr.length) {
                heapNodeArr = Arrays.copyOf(heapNodeArr, getSize() * 2);
                this.heap = heapNodeArr;
            }
        }
        int i2 = getSize();
        // The size is raised before the node is stored, so slot i2 is the new last position.
        UnsafeAccess.UNSAFE.putIntVolatile(this, sizeOffset, i2 + 1);
        heapNodeArr[i2] = heapNode;
        heapNode.s = i2;
        siftUp(i2);
    }

    public final int getSize() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, sizeOffset);
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] heapNodeArr = this.heap;
        heapNodeArr.getClass();
        // Shrinking the size first makes getSize() the index of the last node, the one moved into
        // the gap.
        UnsafeAccess.UNSAFE.putIntVolatile(this, sizeOffset, getSize() - 1);
        // Move the last node into the gap, then sift it up or, failing that, down.
        restore:
        if (i < getSize()) {
            // e.g. with 5 nodes, removeAt(1) swaps slots 1 and 4 and then fixes slot 1; removing
            // the last slot skips this block.
            swap(i, getSize());
            int i2 = (i - 1) / 2;
            if (i > 0) {
                HeapNode heapNode = heapNodeArr[i];
                heapNode.getClass();
                HeapNode heapNode2 = heapNodeArr[i2];
                heapNode2.getClass();
                if (heapNode.compareTo(heapNode2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    break restore;
                }
            }
            while (true) {
                int i3 = (i * 2) + 1;
                if (i3 >= getSize()) {
                    break;
                }
                HeapNode[] heapNodeArr2 = this.heap;
                heapNodeArr2.getClass();
                int i4 = i3 + 1;
                if (i4 < getSize()) {
                    HeapNode heapNode3 = heapNodeArr2[i4];
                    heapNode3.getClass();
                    HeapNode heapNode4 = heapNodeArr2[i3];
                    heapNode4.getClass();
                    // Picks the smaller child, the left one on ties; the loop ends once the parent
                    // is no larger than it.
                    if (heapNode3.compareTo(heapNode4) >= 0) {
                        i4 = i3;
                    }
                } else {
                    i4 = i3;
                }
                HeapNode heapNode5 = heapNodeArr2[i];
                heapNode5.getClass();
                HeapNode heapNode6 = heapNodeArr2[i4];
                heapNode6.getClass();
                if (heapNode5.compareTo(heapNode6) <= 0) {
                    break;
                }
                swap(i, i4);
                i = i4;
            }
        }
        // After the swap the removed node sits at the old last slot; it is detached, its index set
        // to -1, and the slot cleared.
        HeapNode heapNode7 = heapNodeArr[getSize()];
        heapNode7.getClass();
        heapNode7.c((HeapQueue) null);
        heapNode7.s = -1;
        heapNodeArr[getSize()] = null;
        return heapNode7;
    }

    public final void siftUp(int i) {
        while (true) {
            if (i > 0) {
                HeapNode[] heapNodeArr2 = this.heap;
                heapNodeArr2.getClass();
                int i2 = (i - 1) / 2;
                HeapNode heapNode = heapNodeArr2[i2];
                heapNode.getClass();
                HeapNode heapNode2 = heapNodeArr2[i];
                heapNode2.getClass();
                if (heapNode.compareTo(heapNode2) <= 0) {
                    return;
                }
                swap(i, i2);
            } else {
                return;
            }
            i = (i - 1) / 2;
        }
    }

    public final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        heapNodeArr.getClass();
        HeapNode heapNode = heapNodeArr[i2];
        heapNode.getClass();
        HeapNode heapNode2 = heapNodeArr[i];
        heapNode2.getClass();
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        // Both indices are updated so each node's s matches its slot.
        heapNode.s = i;
        heapNode2.s = i2;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // Throws e as-is through an unchecked generic cast; the return type only lets callers
        // write throw.
        throw (T) e;
    }
}
