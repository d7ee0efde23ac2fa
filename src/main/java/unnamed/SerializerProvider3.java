/*
 * Returns the shared ApiErrorSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
   public final KSerializer serializer() {
      return ApiErrorSerializer.INSTANCE;
   }
}
