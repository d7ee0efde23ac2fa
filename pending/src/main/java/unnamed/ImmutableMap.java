/*
 * Abstract read-only Map. Subclasses supply get, size and the three create* factories, and the
 * other Map queries here are answered through them. clear, put, putAll and remove throw
 * UnsupportedOperationException. The entry set, key set and values views are each built on first
 * request and kept in a transient cache field. hashCode fills the same entry-set cache, and
 * toString reads it through entrySet(). copyOf either reuses an existing instance or copies
 * entries through MapBuilder.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
   /**
    * The caches are transient, so a deserialized map starts with all three null and rebuilds each
    * view on first use.
    */
   public transient ImmutableSet entrySetCache;
   public transient ImmutableSet keySetCache;
   public transient ImmutableCollection valuesCache;

   public static MapBuilder builder() {
      return new MapBuilder(4);
   }

   public static ImmutableMap copyOf(Map map) {
      // Only an ImmutableMap that is not also a SortedMap is returned as is; every other map,
      // sorted immutable ones included, is copied.
      if (map instanceof ImmutableMap && !(map instanceof SortedMap)) {
         return (ImmutableMap)map;
      } else {
         Set entries = map.entrySet();
         // The builder is sized to the entry count, e.g. 12 for a 12-entry map; 4, the size
         // builder() starts with, is used only when entrySet returns null.
         int capacity = entries != null ? entries.size() : 4;
         MapBuilder builder = new MapBuilder(capacity);
         builder.putAll(entries);
         return builder.build(true);
      }
   }

   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public final boolean containsKey(Object key) {
      // Any null from get is read as a missing key.
      return this.get(key) != null;
   }

   public final boolean containsValue(Object value) {
      // Goes through valuesView so the values cache is filled once and reused.
      return this.valuesView().contains(value);
   }

   public abstract ImmutableEntrySet createEntrySet();

   public abstract ImmutableKeySet createKeySet();

   public abstract ImmutableCollection createValues();

   public abstract Object get(Object key);

   public final Set entrySet() {
      ImmutableSet entrySet = this.entrySetCache;
      // The view is built only on the first call; later calls return the cached instance.
      if(this.entrySetCache == null) {
         entrySet = this.createEntrySet();
         this.entrySetCache = entrySet;
      }

      return entrySet;
   }

   public final boolean equals(Object other) {
      return PurchaseQuery.equalsImpl(this, other);
   }

   public final Object getOrDefault(Object key, Object defaultValue) {
      Object value = this.get(key);
      // A null from get counts as absent, so defaultValue is returned then.
      if(value != null) {
         defaultValue = value;
      }

      return defaultValue;
   }

   public final int hashCode() {
      ImmutableSet entrySet = this.entrySetCache;
      // Shares the entry-set cache with entrySet(), so hashing also fills it; the hash is derived
      // from the entries alone.
      if(this.entrySetCache == null) {
         entrySet = this.createEntrySet();
         this.entrySetCache = entrySet;
      }

      return Collections2.hashCodeImpl(entrySet);
   }

   public final boolean isEmpty() {
      return this.size() == 0;
   }

   public final Set keySet() {
      ImmutableSet keySet = this.keySetCache;
      if(this.keySetCache == null) {
         keySet = this.createKeySet();
         this.keySetCache = keySet;
      }

      return keySet;
   }

   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException();
   }

   public final void putAll(Map map) {
      throw new UnsupportedOperationException();
   }

   public final Object remove(Object key) {
      throw new UnsupportedOperationException();
   }

   public final String toString() {
      int size = this.size();
      Preconditions.checkNonnegative(size, "size");
      // Reserves 8 chars per entry, computed in long so a huge size cannot overflow int, and
      // capped at 1073741824; e.g. size 10 gives 80.
      StringBuilder builder = new StringBuilder((int)Math.min((long)size * 8L, 1073741824L));
      builder.append('{');
      boolean first = true;
      Iterator iterator = this.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         // The separator goes before every entry except the first, giving {a=1, b=2}; an empty map
         // prints {}.
         if(!first) {
            builder.append(", ");
         }

         builder.append(entry.getKey());
         builder.append('=');
         builder.append(entry.getValue());
         first = false;
      }

      builder.append('}');
      return builder.toString();
   }

   public Collection values() {
      return this.valuesView();
   }

   public ImmutableCollection valuesView() {
      ImmutableCollection values = this.valuesCache;
      if(this.valuesCache == null) {
         values = this.createValues();
         this.valuesCache = values;
      }

      return values;
   }
}
