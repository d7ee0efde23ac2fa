/*
 * Animation that fades the object in refreshLayout.Q by setting its alpha on each frame, moving
 * linearly from startAlpha to endAlpha as the interpolated time goes from 0 to 1.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {
   public final SwipeRefreshLayout refreshLayout;
   public final int startAlpha;
   public final int endAlpha;

   public ProgressAlphaAnimation(SwipeRefreshLayout refreshLayout, int startAlpha, int endAlpha) {
      this.refreshLayout = refreshLayout;
      this.startAlpha = startAlpha;
      this.endAlpha = endAlpha;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      y10 refreshDrawable = this.refreshLayout.Q;
      // For example, start 0, end 255 and time 0.5 give 127.5, which the int cast truncates to
      // 127.
      refreshDrawable.setAlpha((int)(interpolatedTime * (float)(this.endAlpha - this.startAlpha) + (float)this.startAlpha));
   }
}
