/*
 * A lock-free lookup over a linked list of segments ordered by id. It reads and extends the list
 * through volatile reads and compare-and-swap writes on each node's next field. A closed list ends
 * in the CLOSED marker, which findSegment returns in place of a segment, so callers must check for
 * it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class SegmentFinder {
    public static final SymbolMarker CLOSED = new SymbolMarker(2, "CLOSED");

    // Walks forward from startSegment to the first segment whose id reaches targetId and that is
    // not removed, appending new segments when the end of the list is reached.
    public static final Object findSegment(ListSegment startSegment, long targetId, Function2 createNewSegment) {
        ListSegment segment = startSegment;
        while (true) {
            if (segment.id >= targetId && !segment.isRemoved()) {
                return segment;
            }
            // A volatile read, so a successor linked by another thread is seen here.
            Object next = UnsafeAccess.UNSAFE.getObjectVolatile(segment, LinkedListNode.NEXT_OFFSET);
            SymbolMarker closed = CLOSED;
            if (next == closed) {
                return closed;
            }
            ListSegment nextSegment = (ListSegment) ((LinkedListNode) next);
            if (nextSegment == null) {
                // The candidate tail gets id segment.id + 1, for example 5 after 4, and it is
                // dropped if another thread links a successor first.
                ListSegment newSegment = (ListSegment) createNewSegment.invoke(segment.id + 1, segment);
                do {
                    // Installs the new segment only if next is still null. If segment was marked
                    // removed, remove() is called once it has a successor.
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(segment, LinkedListNode.NEXT_OFFSET, null, newSegment)) {
                        if (segment.isRemoved()) {
                            segment.remove();
                        }
                        segment = newSegment;
                        break;
                    }
                } while (UnsafeAccess.UNSAFE.getObjectVolatile(segment, LinkedListNode.NEXT_OFFSET) == null);
            } else {
                segment = nextSegment;
            }
        }
    }
}
