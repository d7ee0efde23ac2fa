/*
 * Compares Comparable values in natural order when direction is 0 and in reverse order for any
 * other direction. The two shared instances are returned by reversed() for each other.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator ASCENDING = new NaturalOrderComparator(0);
   public static final NaturalOrderComparator DESCENDING = new NaturalOrderComparator(1);
   public final int direction;

   public NaturalOrderComparator(int direction) {
      this.direction = direction;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Arguments that are not Comparable fail with ClassCastException. Reverse order swaps the
      // receiver rather than negating the result.
      Comparable left = (Comparable)first;
      Comparable right = (Comparable)second;
      switch(this.direction) {
      case 0:
         return left.compareTo(right);
      default:
         return right.compareTo(left);
      }
   }

   @Override
   public final Comparator reversed() {
      switch(this.direction) {
      case 0:
         return DESCENDING;
      default:
         return ASCENDING;
      }
   }
}
