/*
 * A Guava Ordering with two shared instances: natural compares Comparables by compareTo, and
 * reverse compares them with the arguments swapped. reverse() returns the other instance, and
 * toString names whichever one this is.
 */
package unnamed;

import java.io.Serializable;
import com.google.common.collect.Ordering;

public final class NaturalOrdering extends Ordering implements Serializable {
   public static final NaturalOrdering natural = new NaturalOrdering(0);
   public static final NaturalOrdering reverse = new NaturalOrdering(1);
   // 0 is the natural order, any other value is the reversed one.
   public final int kind;

   public NaturalOrdering(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Ordering reverse() {
      switch(this.kind) {
      case 0:
         return reverse;
      default:
         return natural;
      }
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
      case 0:
         Comparable left = (Comparable)first;
         Comparable right = (Comparable)second;
         // The getClass calls make a null argument fail with a NullPointerException before
         // compareTo runs.
         left.getClass();
         right.getClass();
         return left.compareTo(right);
      default:
         Comparable reversedLeft = (Comparable)first;
         Comparable reversedRight = (Comparable)second;
         reversedLeft.getClass();
         // The same reference on both sides returns 0 without calling compareTo.
         if (reversedLeft == reversedRight) {
            return 0;
         }

         // The swapped arguments invert the sign. For example, compare(1, 2) evaluates
         // 2.compareTo(1), which is positive.
         return reversedRight.compareTo(reversedLeft);
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
      case 0:
         return "Ordering.natural()";
      default:
         return "Ordering.natural().reverse()";
      }
   }
}
