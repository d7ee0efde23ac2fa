/*
 * Value type for one series block, holding an id, a number, a title and an item list. Equality,
 * hash and text form use all four fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IviSeriesBlock {

   public final long seriesId;
   public final int number;
   public final String title;
   public final List items;


   /**
    * title and items must be non-null. The getClass calls throw NullPointerException before any
    * field is set.
    */
   public IviSeriesBlock(long seriesId, int number, String title, List items) {
      title.getClass();
      items.getClass();
      this.seriesId = seriesId;
      this.number = number;
      this.title = title;
      this.items = items;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IviSeriesBlock)) {
         return false;
      } else {
         IviSeriesBlock block = (IviSeriesBlock)other;
         // Compares the cheap primitive fields first, then title, then the item list with its own
         // equals.
         if (this.seriesId != block.seriesId) {
            return false;
         } else if (this.number != block.number) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, block.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.items, block.items)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Passes idHash*31 and number to Compat.addHash, passes that result and the title to
    * Compat.addStringHash, and then adds the items hash without a further multiply.
    */
   public int hashCode() {
      int idHash = Long.hashCode(this.seriesId);
      return this.items.hashCode() + Compat.addStringHash(Compat.addHash(this.number, idHash * 31, 31), this.title, 31);
   }

   public String toString() {
      long seriesId = this.seriesId;
      int number = this.number;
      String title = this.title;
      List items = this.items;
      // The text label says id, not seriesId.
      StringBuilder builder = new StringBuilder("IviSeriesBlock(id=");
      builder.append(seriesId);
      builder.append(", number=");
      builder.append(number);
      builder.append(", title=");
      builder.append(title);
      builder.append(", items=");
      builder.append(items);
      builder.append(")");
      return builder.toString();
   }
}
