/*
 * Serializable API response that adds one IviVodInfo item to the error fields of ApiErrorPayload.
 * Equality, hash and text form depend only on the item.
 */
package unnamed;

import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class IviVodItemEntity extends ApiErrorPayload {
   public static final IviVodItemEntityCompanion Companion = new IviVodItemEntityCompanion();
   public final IviVodInfo item;

   public IviVodItemEntity(int seenMask, ErrorDetail error, String message, IviVodInfo item) {
      super(seenMask, error, message);
      // Bit 4 of seenMask marks the item as present. When the bit is clear, the passed item is
      // replaced by a default IviVodInfo.
      if ((seenMask & 4) == 0) {
         item = new IviVodInfo(null, null, 0, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, 524287, null);
      }

      this.item = item;
   }

   /**
    * The inherited error and message are not compared, so two entities with the same item but
    * different errors are equal.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IviVodItemEntity)) {
         return false;
      } else {
         IviVodItemEntity entity = (IviVodItemEntity)other;
         if (!Intrinsics.areEqual(this.item, entity.item)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      return this.item.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("IviVodItemEntity(item=");
      builder.append(this.item);
      builder.append(")");
      return builder.toString();
   }
}
