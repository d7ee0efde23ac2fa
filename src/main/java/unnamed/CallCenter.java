/*
 * Immutable value holding a title, an image int and a phone string, and equal to another
 * CallCenter only when all three fields match. The no-argument constructor gives an image of 0 and
 * empty strings for title and phone. equals accepts null strings, but hashCode calls hashCode on
 * title and phone directly, so both must be non-null when the object is hashed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CallCenter {
   public final String title;
   public final int image;
   public final String phone;

   public CallCenter(int image, String title, String phone) {
      this.title = title;
      this.image = image;
      this.phone = phone;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof CallCenter)) {
         return false;
      }
      CallCenter other = (CallCenter)object;
      if (!Intrinsics.areEqual(this.title, other.title)) {
         return false;
      }
      if (this.image != other.image) {
         return false;
      }
      if (!Intrinsics.areEqual(this.phone, other.phone)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.phone.hashCode() + Compat.mixHash(this.image, this.title.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      return BuilderHelper.finish(new StringBuilder("CallCenter(title=").append(this.title).append(", image=").append(this.image).append(", phone="), this.phone, ")");
   }

   public CallCenter() {
      this(0, "", "");
   }
}
