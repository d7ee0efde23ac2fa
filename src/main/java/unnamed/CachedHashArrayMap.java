/*
 * ArrayMap that caches its hashCode; each overridden mutator resets the cache before changing the
 * map.
 */
package unnamed;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashArrayMap extends ArrayMap {

   public int hashCache;


   public void clear() {
      this.hashCache = 0;
      super.clear();
   }

   public int hashCode() {
      int hash;
      // Zero means not cached, so a map whose real hash is 0 recomputes it on every call.
      if ((hash = this.hashCache) == 0) {
         hash = super.hashCode();
         this.hashCache = hash;
      }

      return hash;
   }

   public Object put(Object key, Object value) {
      // Reset before delegating, so the next hashCode reflects the new entry.
      this.hashCache = 0;
      return super.put(key, value);
   }

   public void putAll(SimpleArrayMap map) {
      this.hashCache = 0;
      super.putAll(map);
   }

   public Object removeAt(int index) {
      this.hashCache = 0;
      return super.removeAt(index);
   }

   public Object setValueAt(int index, Object value) {
      this.hashCache = 0;
      return super.setValueAt(index, value);
   }

   public CachedHashArrayMap(int capacity) {
      super(capacity);
   }
}
