/*
 * Serializer for arrays of unsigned longs that works element by element through the unsigned long
 * serializer. Decoding appends each long read inline to a builder's buffer. Encoding writes each
 * stored long inline in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LongArrayCodec extends ObjectSerializer {
   public static final LongArrayCodec INSTANCE = new LongArrayCodec(UnsignedLongSerializer.INSTANCE);

   public LongArrayCodec(KSerializer serializer) {
      super(serializer);
   }

   @Override
   public final Object createBuilder() {
      // Starts from zero-length storage.
      long[] data = new long[0];
      return new UnsignedLongArray(data);
   }

   @Override
   public final void writeElement(ElementDecoder a, int i, Object builder) {
      UnsignedLongArrayBuilder b = (UnsignedLongArrayBuilder) builder;
      b.getClass();
      long it = a.inlineElement(this.descriptor, i).readLong();
      // Room for one more element is made before writing at position, which is then moved past the
      // new value.
      PrimitiveBuilderBase.ensureCapacityDefault(b);
      b.buffer[b.position++] = it;
   }

   @Override
   public final int getSize(Object a) {
      return ((UnsignedLongArray) a).storage.length;
   }

   @Override
   public final Object toBuilder(Object a) {
      long[] storage = ((UnsignedLongArray) a).storage;
      UnsignedLongArrayBuilder builder = new UnsignedLongArrayBuilder();
      // The array's storage is assigned as the buffer here without being copied.
      builder.buffer = storage;
      // Setting position to the length makes later elements go after the existing ones; for
      // example, 3 stored longs mean the next write goes to index 3.
      builder.position = storage.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final void writeContents(ElementEncoder a, Object array, int i) {
      long[] content = ((UnsignedLongArray) array).storage;

      // Only the first i elements are written, whatever the storage length.
      for(int index = 0; index < i; ++index) {
         a.inlineElement(this.descriptor, index).writeLong(content[index]);
      }

   }
}
