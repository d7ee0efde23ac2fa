/*
 * A message schema whose working methods look only at a generated lite message's unknown fields.
 * Size is summed and memoized from them, equality and hash use them alone, and merging goes to
 * FieldMerger. makeImmutable, isInitialized, mergeFrom and writeTo end by throwing the exception
 * from BuilderHelper.newException, after at most a small change to the unknown fields.
 */
package unnamed;

public final class GeneratedMessageSchema implements MessageSchema {
   public final LiteMessage message;

   public GeneratedMessageSchema(ExtensionSupport extensions, LiteMessage message) {
      this.message = message;
   }

   @Override
   public final void makeImmutable(Object object) {
      UnknownFields fields = ((GeneratedLiteMessage)object).unknownFields;
      if (fields.mutable) {
         fields.mutable = false;
      }

      throw BuilderHelper.newException(object);
   }

   @Override
   public final GeneratedLiteMessage newInstance() {
      LiteMessage message = this.message;
      if (message instanceof GeneratedLiteMessage) {
         // A generated message supplies its new instance through dynamicMethod(4).
         return (GeneratedLiteMessage)((GeneratedLiteMessage)message).dynamicMethod(4);
      }

      MessageBuilder builder = (MessageBuilder)((GeneratedLiteMessage)message).dynamicMethod(5);
      boolean mutable = builder.instance.isMutable();
      GeneratedLiteMessage instance = builder.instance;
      if (!mutable) {
         return instance;
      }

      SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
      instance.markImmutable();
      return builder.instance;
   }

   @Override
   public final boolean isInitialized(Object object) {
      throw BuilderHelper.newException(object);
   }

   @Override
   public final void mergeFrom(Object object, byte[] data, int position, int limit, ParseRegisters registers) {
      GeneratedLiteMessage target = (GeneratedLiteMessage)object;
      // The shared EMPTY record is swapped for a fresh one, so later writes would not land on the
      // instance that all messages share.
      if (target.unknownFields == UnknownFields.EMPTY) {
         target.unknownFields = UnknownFields.create();
      }

      throw BuilderHelper.newException(object);
   }

   @Override
   public final int getSerializedSize(LiteMessage message) {
      UnknownFields fields = ((GeneratedLiteMessage)message).unknownFields;
      int size = fields.memoizedSize;
      // A value of -1 means the size is not yet computed. The total is stored in memoizedSize so
      // that later calls return it directly.
      if (size == -1) {
         int total = 0;

         for(int i = 0; i < fields.count; ++i) {
            // The low three bits of a tag hold the wire type, and shifting them off leaves the
            // field number; for example, tag 42 becomes 5.
            int fieldNumber = fields.tags[i] >>> 3;
            ByteStringValue value = (ByteStringValue)fields.values[i];
            int startSize = VarintSizes.sizeOf(8);
            int typeIdSize = VarintSizes.sizeOf(16);
            int numberSize = VarintSizes.sizeOf(fieldNumber) + typeIdSize;
            int messageTagSize = VarintSizes.sizeOf(24);
            int valueSize = value.size();
            total += startSize + startSize + numberSize + SizeMath.combine(valueSize, valueSize, messageTagSize);
         }

         fields.memoizedSize = total;
         return total;
      }

      return size;
   }

   @Override
   public final boolean isEqual(GeneratedLiteMessage first, GeneratedLiteMessage second) {
      // Only unknown fields are compared, which matches hashCodeOf, so equal messages hash alike.
      if (!first.unknownFields.equals(second.unknownFields)) {
         return false;
      }

      return true;
   }

   @Override
   public final void writeTo(Object object, DispatchAdapter writer) {
      throw BuilderHelper.newException(object);
   }

   @Override
   public final void merge(Object target, Object source) {
      FieldMerger.mergeUnknownFields(target, source);
   }

   @Override
   public final int hashCodeOf(GeneratedLiteMessage message) {
      return message.unknownFields.hashCode();
   }
}
