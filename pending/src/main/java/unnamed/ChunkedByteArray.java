/*
 * Splits a byte array into Bundle chunks held by a BundleListBinder, and rebuilds the array from a
 * Bundle that carries that binder. The constructor copies each slice of CHUNK_SIZE bytes under the
 * key "bytes", and only the last slice may be shorter. fromBundle reads the list back, sizes the
 * result from the last chunk, then copies the full chunks in front of it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.Arrays;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Util;

public final class ChunkedByteArray {
   public static final int CHUNK_SIZE = BinderLimits.MAX_CHUNK_BYTES;
   public final BundleListBinder chunks;

   public ChunkedByteArray(byte[] bytes) {
      ImmutableList.Builder builder = ImmutableList.builder();
      // With a chunk size of 4, for example, 10 bytes give 3 chunks of 4, 4 and 2 bytes, and an
      // empty array gives no chunks.
      int chunkCount = Util.ceilDivide(bytes.length, CHUNK_SIZE);

      for(int index = 0; index < chunkCount; ++index) {
         Bundle bundle = new Bundle();
         bundle.putByteArray("bytes", Arrays.copyOfRange(bytes, index * CHUNK_SIZE, Math.min(index * CHUNK_SIZE + CHUNK_SIZE, bytes.length)));
         builder.add(bundle);
      }

      this.chunks = new BundleListBinder(builder.build());
   }

   public static byte[] fromBundle(Bundle bundle) {
      IBinder binder = bundle.getBinder(BundleKeys.LIST_BINDER);
      if (binder == null) {
         return null;
      } else {
         ImmutableList list;
         try {
            list = BundleListBinder.fromBinder(binder);
         } catch (RuntimeException e) {
            AppLog.warn("BundleableByteArray", "Failed to read byte array from bundle list retriever", e);
            return null;
         }

         if (list.isEmpty()) {
            return Util.EMPTY_BYTE_ARRAY;
         } else {
            byte[] chunk = ((Bundle)IterableHelpers.getLast(list)).getByteArray("bytes");
            if (chunk == null) {
               return null;
            } else {
               int fullChunks = list.size() - 1;
               // The total length is the number of full chunks times CHUNK_SIZE plus the last
               // chunk's length; any earlier chunk that is missing or not exactly CHUNK_SIZE long
               // makes the whole result null.
               byte[] result = new byte[fullChunks * CHUNK_SIZE + chunk.length];
               System.arraycopy(chunk, 0, result, fullChunks * CHUNK_SIZE, chunk.length);

               for(int index = 0; index < fullChunks; ++index) {
                  chunk = ((Bundle)list.get(index)).getByteArray("bytes");
                  if (chunk == null || chunk.length != CHUNK_SIZE) {
                     return null;
                  }

                  System.arraycopy(chunk, 0, result, index * CHUNK_SIZE, CHUNK_SIZE);
               }

               return result;
            }
         }
      }
   }
}
