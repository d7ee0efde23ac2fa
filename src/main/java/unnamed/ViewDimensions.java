/*
 * Immutable value holding four int edges, left, top, right and bottom, with ZERO as the shared
 * all-zero instance. equals compares the edges in that order and returns false at the first one
 * that differs. hashCode folds the same four values through Compat.mixHash with a multiplier of
 * 31, and toString prints each field by name.
 */
package unnamed;

public final class ViewDimensions {
   public static final ViewDimensions ZERO = new ViewDimensions(0, 0, 0, 0);
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public ViewDimensions(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof ViewDimensions)) {
         return false;
      } else {
         ViewDimensions other = (ViewDimensions)object;
         if (this.left != other.left) {
            return false;
         } else if (this.top != other.top) {
            return false;
         } else if (this.right != other.right) {
            return false;
         } else {
            return this.bottom == other.bottom;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.bottom) + Compat.mixHash(this.right, Compat.mixHash(this.top, Integer.hashCode(this.left) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      return BuilderHelper.builderOf("ViewDimensions(left=", this.left, ", top=", this.top, ", right=").append(this.right).append(", bottom=").append(this.bottom).append(")").toString();
   }
}
