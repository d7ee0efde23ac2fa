/*
 * Joins two ints around a separator after a prefix, using a StringBuilder sized ahead of time; the
 * instance fields and constructors hold no logic.
 */
package unnamed;

public final class ConcatHelper {
   public int count;
   public long offset;
   public Object payload;
   public int size;

   public ConcatHelper(LazyInstance instance) {
      instance.getClass();
   }

   public ConcatHelper() {
   }

   /**
    * The first int is printed before the separator even though it is the second parameter. For
    * example, concat(9, 12, 3, "[", "..") gives "[12..9" with an initial capacity of 2 + 3 + 1 =
    * 6.
    */
   public static String concat(int last, int first, byte extraLength, String prefix, String separator) {
      return (new StringBuilder(String.valueOf(first).length() + extraLength + String.valueOf(last).length())).append(prefix).append(first).append(separator).append(last).toString();
   }
}
