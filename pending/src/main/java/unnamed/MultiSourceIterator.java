/*
 * Iterates one of three kinds of source, chosen by mode. Mode 0 walks the values of a LongArrayMap
 * held by an ArrayHolder, mode 1 walks a Chunk's items from start to end, and any other mode walks
 * a PackedTable behind a Filter. index counts the elements returned so far and is shared by
 * hasNext and next. remove throws UnsupportedOperationException in every mode.
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterator implements Iterator {
   public int index;
   public final
   Iterable source;
   public final int mode;

   public MultiSourceIterator(Iterable iterable, int mode) {
      this.mode = mode;

      this.source =  iterable;
      this.index = 0;
   }

   public boolean hasNext() {
      switch(this.mode) {
         case 0:
            return this.index < ((LongArrayMap)((ArrayHolder)this.source).map)
                  .size();
         case 1:
            // The count is end minus start, so a chunk with start 3 and end 7 yields four items,
            // items[3] through items[6].
            return this.index < ((Chunk)this.source).end() - ((Chunk)this.source).start();
         default:
            return this.index < ((PackedTable)((Filter)this.source).map).size;
      }
   }

   public Object next() {
      switch(this.mode) {
         case 0:
            if (this.hasNext()) {
               return ((LongArrayMap)((ArrayHolder)this.source).map).valueAt(this.index++);
            }

            ThrowHelper.throwNoSuchElement();
            return null;
         case 1:
            int position = this.index;
            if (position < ((Chunk)this.source).end() - ((Chunk)this.source).start()) {
               int nextIndex = position + 1;
               Object item = ((Chunk)this.source).chunk.items[((Chunk)this.source).start() + position];
               this.index = nextIndex;
               return item;
            }

            ThrowHelper.throwNoSuchElement();
            return null;
         default:
            // Unlike modes 0 and 1, this branch reads keys[current] without checking the size
            // first, so callers must call hasNext before next.
            int current = this.index;
            this.index = current + 1;
            PackedTable table = (PackedTable)((Filter)this.source).map;
            // Only the low five bits of a key select the lookup slot, so keys 5 and 37 both look
            // up slot 5.
            return table.lookup(table.keys[current] & 31);
      }
   }

   public void remove() {
      switch(this.mode) {
         case 0:
            throw new UnsupportedOperationException();
         case 1:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }
}
