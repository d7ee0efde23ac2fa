/*
 * Gives array serializers a builder-based read and write path that avoids boxing each element. On
 * write, writeTo gets the size first, opens a structure with the shared array descriptor, lets the
 * subclass write the elements through writeContents, and then closes the structure with the same
 * descriptor. On read, the working object is an ArrayBuilder: createEmpty makes one, sizeOf
 * reports its position, and extractValue turns it into the finished array. The element-wise hooks
 * iterateOver and setElement always throw, so subclasses must write through writeContents and fill
 * builders by appending.
 */
package unnamed;

import java.util.Iterator;

public abstract class BuilderArraySerializer extends CollectionSerializerBase {
   /**
    * Built once in the constructor from the element serializer's descriptor. The same instance is
    * returned by getDescriptor and passed to both beginStructure and endStructure.
    */
   public final ArrayDescriptor descriptor;

   public BuilderArraySerializer(ElementSerializer elementSerializer) {
      super(elementSerializer);
      // Throws a NullPointerException before the descriptor is built if the element serializer is
      // null.
      elementSerializer.getClass();
      this.descriptor = new ArrayDescriptor(elementSerializer.getDescriptor());
   }

   public abstract void writeContents(StructureEncoder encoder, Object value, int size);

   @Override
   public final void writeTo(StructureEncoder encoder, Object value) {
      // The size is computed before the structure is opened so that writeContents receives it
      // along with the value.
      int size = this.collectionSize(value);
      ArrayDescriptor descriptor = this.descriptor;
      StructureEncoder composite = encoder.beginStructure(descriptor);
      // The subclass writes into the composite encoder that beginStructure returned, not into the
      // outer encoder.
      this.writeContents(composite, value, size);
      composite.endStructure(descriptor);
   }

   @Override
   public final Object readFrom(StructureDecoder decoder) {
      return this.deserializeFrom(decoder);
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final Object createEmpty() {
      // The subclass builder is passed through toBuilder, and the result is cast to ArrayBuilder
      // so that sizeOf and extractValue can accept it later.
      return (ArrayBuilder)this.toBuilder(this.createBuilder());
   }

   @Override
   public final int sizeOf(Object builder) {
      ArrayBuilder arrayBuilder = (ArrayBuilder)builder;
      arrayBuilder.getClass();
      // The builder's position is the count of elements appended so far, so the size grows as
      // reading proceeds.
      return arrayBuilder.getPosition();
   }

   @Override
   public final Iterator iterateOver(Object array) {
      // Always throws, so callers have to go through writeContents instead.
      throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
   }

   @Override
   public final Object extractValue(Object builder) {
      ArrayBuilder arrayBuilder = (ArrayBuilder)builder;
      arrayBuilder.getClass();
      return arrayBuilder.build();
   }

   public abstract Object createBuilder();

   @Override
   public final void setElement(Object builder, int index, Object element) {
      ((ArrayBuilder)builder).getClass();
      // Always throws, after the cast has checked the builder type and the null check has run.
      throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
   }
}
