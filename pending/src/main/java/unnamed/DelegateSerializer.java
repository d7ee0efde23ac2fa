/*
 * Composite serializer whose only working member is getFields, which exposes the single delegate
 * serializer. Reading, writing and schema lookup all throw IllegalStateException.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

public final class DelegateSerializer implements CompositeSerializer {
   public final KSerializer delegate;

   public DelegateSerializer(KSerializer a) {
      this.delegate = a;
   }

   @Override
   public final KSerializer[] getFields() {
      // A new one-element array is built on each call, so no caller shares an array with another
      // caller.
      KSerializer[] result = new KSerializer[]{this.delegate};
      return result;
   }

   @Override
   public final Object read(Decoder a) {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public final void write(ElementEncoder a, Object value) {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public final TypeDescriptor getSchema() {
      throw new IllegalStateException("unsupported");
   }
}
