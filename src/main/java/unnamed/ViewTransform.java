/*
 * Mutable holder for a view's scale, translation, pivot, gravity and clip flag. Scale starts at 1,
 * and every other field starts at zero or false.
 */
package unnamed;

public final class ViewTransform {
   public boolean clipped;
   public int gravity;
   public float pivotX;
   public float pivotY;
   public float scale;
   public float translationX;
   public float translationY;

   public ViewTransform() {
      this.scale = 1.0F;
   }
}
