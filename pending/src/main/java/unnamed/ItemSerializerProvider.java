/*
 * Hands out the shared SetupAccountCodeRequestSerializer instance as a ModelSerializer.
 */
package unnamed;

public final class ItemSerializerProvider {
   public final ModelSerializer serializer() {
      return SetupAccountCodeRequestSerializer.instance;
   }
}
