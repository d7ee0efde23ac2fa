package unnamed;

public final class DelegateSerializer implements CompositeSerializer {
   public final ValueSerializer delegate;

   public DelegateSerializer(ValueSerializer a) {
      this.delegate = a;
   }

   @Override
   public final ValueSerializer[] getFields() {
      ValueSerializer[] result = new ValueSerializer[]{this.delegate};
      return result;
   }

   @Override
   public final Object read(ValueDecoder a) {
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
