/*
 * Static helpers that compute a shadow's corner radius and edge size, with optional padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
   public static final double cos45 = Math.cos(Math.toRadians(45.0));

   public static float adjustRadius(float radius, float maxShadowSize, boolean addPadding) {
      if (addPadding) {
         // 1 - cos45 is about 0.293, so a radius of 4 with a shadow of 10 becomes about 6.93.
         radius = (float)((double)radius + (1.0D - cos45) * (double)maxShadowSize);
      }

      return radius;
   }

   public static float adjustEdgeSize(float radius, float maxShadowSize, boolean addPadding) {
      if (addPadding) {
         // The edge is 1.5 times the radius, plus the same term when padding is added: radius 4
         // and shadow 10 give 6 + 2.93 = 8.93.
         radius = (float)((double)(radius * 1.5F) + (1.0D - cos45) * (double)maxShadowSize);
      } else {
         radius *= 1.5F;
      }

      return radius;
   }
}
