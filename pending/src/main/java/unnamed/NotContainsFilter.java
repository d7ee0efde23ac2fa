/*
 * Tests a string and returns true when it is absent from the source's excluded collection. Both
 * kind branches run the same check, so kind does not change the result.
 */
package unnamed;

public final class NotContainsFilter implements ObjectFunction {
   public final int kind;
   public final ExclusionSource source;

   public NotContainsFilter(ExclusionSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object apply(Object input) {
      String value = (String)input;
      boolean contains;
      switch(this.kind) {
      case 0:
         contains = this.source.getExcluded().contains(value);
         break;
      default:
         contains = this.source.getExcluded().contains(value);
         break;
      }

      return !contains;
   }
}
