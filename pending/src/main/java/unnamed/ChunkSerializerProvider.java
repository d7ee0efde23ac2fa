/*
 * Hands out the shared LoginResultSerializer instance as a ModelSerializer.
 */
package unnamed;

public final class ChunkSerializerProvider {
   public final ModelSerializer serializer() {
      return LoginResultSerializer.instance;
   }
}
