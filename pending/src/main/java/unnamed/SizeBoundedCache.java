/*
 * Serves two unrelated uses with the same fields. With a size limit, store is an access-ordered
 * map. put2 and trimToSize keep the summed sizeOf of the values at or below maxSize by evicting
 * the least recently used entries and reporting each one to entryRemoved. With the no-argument
 * constructor, store holds a pending exception, maxSize a deadline and currentSize a next-check
 * time. After a throw, store returns to null and both numbers return to the sentinel.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache {
   public long maxSize;
   public long currentSize;
   public Serializable store;

   public SizeBoundedCache(long maxSizeInBytes) {
      // Access order true makes iteration start at the least recently read or written entry, which
      // trimToSize evicts first.
      this.store = new LinkedHashMap(100, 0.75F, true);
      this.maxSize = maxSizeInBytes;
   }

   public SizeBoundedCache() {
      this.maxSize = -9223372036854775807L;
      this.currentSize = -9223372036854775807L;
   }

   /**
    * Throws any Throwable, checked or not, without declaring it, because the cast to T is
    * unchecked.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public synchronized Object get2(Object key) {
      g72 entry = (g72)((Map)this.store).get(key);
      return entry != null ? entry.a : null;
   }

   public int sizeOf(Object input) {
      return 1;
   }

   public void entryRemoved(Object key, Object oldValue) {
   }

   public synchronized Object put2(Object key, Object value) {
      int valueSize = this.sizeOf(value);
      // A value at least as large as the whole limit is never stored. With maxSize 5, a value of
      // size 5 is rejected and reported as removed.
      if ((long)valueSize >= this.maxSize) {
         this.entryRemoved(key, value);
         return null;
      } else {
         if (value != null) {
            this.currentSize += (long)valueSize;
         }

         g72 previous = (g72)((Map)this.store).put(key, value == null ? null : new g72(valueSize, value));
         if (previous != null) {
            this.currentSize -= (long)previous.b;
            if (!previous.a.equals(value)) {
               this.entryRemoved(key, previous.a);
            }
         }

         this.trimToSize(this.maxSize);
         return previous != null ? previous.a : null;
      }
   }

   // Collects the exception and throws the pending one once its deadline has passed.
   public void checkTimeout(Exception exception) {
      try {
         long currentTime = SystemClock.elapsedRealtime();
         if ((Exception)this.store == null) {
            this.store = exception;
         }

         // A deadline starts only while dh0.c0 is at most zero. It is then set to 200 ms after
         // this call.
         if (this.maxSize == -9223372036854775807L && dh0.c0.get() <= 0) {
            this.maxSize = 200L + currentTime;
         }

         long deadline = this.maxSize;
         if (deadline != -9223372036854775807L && currentTime >= deadline) {
            Throwable pending = (Exception)this.store;
            if (pending != exception) {
               pending.addSuppressed(exception);
            }
            Exception toThrow = (Exception)this.store;
            this.store = null;
            this.maxSize = -9223372036854775807L;
            this.currentSize = -9223372036854775807L;
            throw toThrow;
         }

         this.currentSize = currentTime + 50L;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public synchronized void trimToSize(long maxSize) {
      while(this.currentSize > maxSize) {
         Iterator iterator = ((Map)this.store).entrySet().iterator();
         Map.Entry entry = (Map.Entry)iterator.next();
         g72 value = (g72)entry.getValue();
         this.currentSize -= (long)value.b;
         Object key = entry.getKey();
         iterator.remove();
         this.entryRemoved(key, value.a);
      }

   }
}
