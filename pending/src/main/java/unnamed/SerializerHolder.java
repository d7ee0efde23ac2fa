package unnamed;

public final class SerializerHolder {
   /**
    * Every call returns the same shared ModelSerializer instance.
    */
   public final TypeSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
