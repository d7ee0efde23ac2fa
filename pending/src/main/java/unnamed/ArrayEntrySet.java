/*
 * Exposes the key-value pairs held in a dh3 as a read-only indexed list of entries, building a
 * fresh entry in each get call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;
import com.google.common.base.Preconditions;

public final class ArrayEntrySet extends so1 {
   public final dh3 backing;

   public ArrayEntrySet(dh3 backing) {
      this.backing = backing;
   }

   @Override
   public final boolean g() {
      return true;
   }

   @Override
   public final Object get(int index) {
      dh3 backing = this.backing;
      Preconditions.checkElementIndex(index, backing.x);
      Object[] keysAndValues = backing.v;
      // Each pair sits side by side in v, and w picks the key's slot. Example: index 3 with w 0
      // gives key v[6] and value v[7]; with w 1 they swap.
      int position = index * 2;
      int keyOffset = backing.w;
      Object key = keysAndValues[position + keyOffset];
      Objects.requireNonNull(key);
      Object value = keysAndValues[position + (keyOffset ^ 1)];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.backing.x;
   }
}
