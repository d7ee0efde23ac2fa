/*
 * LinearSmoothScroller that computes no movement. It returns a null scroll vector for any position
 * and 0 from calculateDx and calculateDy, so no distance is computed toward a target view on
 * either axis.
 */
package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class NoOpSmoothScroller extends LinearSmoothScroller {
   public final PointF computeScrollVectorForPosition(int targetPosition) {
      return null;
   }

   public final int calculateDx(View view, int preference) {
      return 0;
   }

   public final int calculateDy(View view, int preference) {
      return 0;
   }

   public NoOpSmoothScroller(Context context) {
      super(context);
   }
}
