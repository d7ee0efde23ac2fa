/*
 * Iterates an ArrayHashMap by slot index, and kind chooses what next returns: 0 gives a
 * MapEntryView, 1 gives a key, and any other value gives a value. Every branch checks for
 * comodification first, then compares index with map.length, advances index, records lastIndex and
 * calls initNext. When index has reached map.length, the branch throws through ThrowHelper
 * instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ElementIterator extends ArrayHashMapIterator implements Iterator, MappedMarker {
   /**
    * Fixed at construction, so one iterator always returns the same kind of element.
    */
   public final int kind;

   public ElementIterator(ArrayHashMap map, int kind) {
      super(map);
      this.kind = kind;
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      Object result = null;
      Serializable source = this.map;
      switch (kind) {
         case 0: {
            this.checkForComodification();
            int index = this.index;
            ArrayHashMap map = (ArrayHashMap)source;
            if (index < map.length) {
               this.index = index + 1;
               this.lastIndex = index;
               // The entry view refers to the map and the slot index rather than holding the key
               // and value themselves.
               result = new MapEntryView(map, index);
               // Runs after index and lastIndex are updated, so it sees the advanced position.
               this.initNext();
            } else {
               ThrowHelper.throwNoSuchElement();
            }

            return result;
         }
         case 1: {
            this.checkForComodification();
            int index = this.index;
            ArrayHashMap map = (ArrayHashMap)source;
            if (index < map.length) {
               this.index = index + 1;
               this.lastIndex = index;
               result = map.keys[index];
               this.initNext();
            } else {
               ThrowHelper.throwNoSuchElement();
            }

            return result;
         }
         default: {
            this.checkForComodification();
            int index = this.index;
            ArrayHashMap map = (ArrayHashMap)source;
            if (index < map.length) {
               this.index = index + 1;
               this.lastIndex = index;
               Object[] values = map.values;
               // Throws a NullPointerException if the map has no values array.
               values.getClass();
               // lastIndex was just set to the slot being returned, so this reads the same slot as
               // index did before it was incremented.
               result = values[this.lastIndex];
               this.initNext();
            } else {
               ThrowHelper.throwNoSuchElement();
            }

            return result;
         }
      }
   }
}
