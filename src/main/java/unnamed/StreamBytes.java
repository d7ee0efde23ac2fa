/*
 * Reads an InputStream to its end into one byte array. toByteArray fills a queue of growing
 * buffers until the stream ends. concatBuffers then joins only the bytes actually read, and when
 * the first buffer already holds them all it returns that buffer itself instead of a copy.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import com.google.common.primitives.Ints;

public abstract class StreamBytes {
   static {
      new StreamDefaults();
   }

   public static byte[] concatBuffers(ArrayDeque buffers, int totalLength) {
      if (buffers.isEmpty()) {
         return new byte[0];
      } else {
         byte[] result = (byte[])buffers.remove();
         if (result.length == totalLength) {
            return result;
         } else {
            int remaining = totalLength - result.length;
            result = Arrays.copyOf(result, totalLength);

            while(remaining > 0) {
               byte[] buffer = (byte[])buffers.remove();
               int count = Math.min(remaining, buffer.length);
               int offset = totalLength - remaining;
               System.arraycopy(buffer, 0, result, offset, count);
               remaining -= count;
            }

            return result;
         }
      }
   }

   public static byte[] toByteArray(InputStream in) throws IOException {
      in.getClass();
      ArrayDeque buffers = new ArrayDeque(20);
      // highestOneBit(0) is 0, so the first buffer is 128 bytes, and the growth step below then
      // gives 512, 2048, 8192, 16384 and so on.
      int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));

      int totalRead = 0;
      // Reading stops once 2147483639 bytes in total have been read; at that limit, one extra
      // single-byte read decides between returning the data and throwing OutOfMemoryError.
      while(totalRead < 2147483639) {
         int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
         byte[] buffer = new byte[chunkSize];
         buffers.add(buffer);

         int offset = 0;
         while(offset < chunkSize) {
            int read = in.read(buffer, offset, chunkSize - offset);
            if (read == -1) {
               return concatBuffers(buffers, totalRead);
            }

            offset += read;
            totalRead += read;
         }

         // Small buffers grow faster than large ones.
         bufferSize = Ints.saturatedCast((long)bufferSize * (long)(bufferSize < 4096 ? 4 : 2));
      }

      if (in.read() == -1) {
         return concatBuffers(buffers, 2147483639);
      } else {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      }
   }
}
