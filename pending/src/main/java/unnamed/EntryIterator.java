/*
 * Walks a HashTable's nodes along their next links, starting from map.head. The table calls
 * onNodeRemoved when a node goes away, so the iterator can move its position off the current node.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator extends HashIteratorBase implements Iterator {
    /**
     * True until next has returned the head. It is set again when the removed current node's
     * successor is null, so the following next call reads map.head afresh.
     */
    public boolean atHead = true;
    public HashNode current;
    public final HashTable map;

    public EntryIterator(HashTable hashTable) {
        this.map = hashTable;
    }

    @Override
    public final void onNodeRemoved(HashNode removed) {
        if (removed == this.current) {
            HashNode node = this.current;
            HashNode successor = node.successor;
            // After a removal, next continues from the successor node's next link rather than from
            // the removed node.
            this.current = successor;
            this.atHead = successor == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.map.head != null;
        }
        HashNode node = this.current;
        return (node == null || node.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        if (this.atHead) {
            this.atHead = false;
            HashNode head = this.map.head;
            this.current = head;
            return head;
        }
        HashNode node = this.current;
        // With no current node, next returns null rather than throwing.
        HashNode next = node != null ? node.next : null;
        this.current = next;
        return next;
    }
}
