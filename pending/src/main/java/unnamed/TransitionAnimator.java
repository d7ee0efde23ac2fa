/*
 * Drives one time-based view transition. On construction it registers itself in the controller's
 * animation list and takes a first step. Each update call then works in four steps. It advances
 * progress by elapsed time over duration. It passes the interpolated value to the ViewMotion
 * handler. On reaching 1, it sets or clears the configured view tags and adds itself to the
 * controller's finished list unless reversed. It invalidates the layout while progress is below 1
 * or while the handler reports a change.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

import tv.evrodor.kartinatv.player.view.PlayerMotionLayout;

public final class TransitionAnimator {
   public final InterpolationCache pending = new InterpolationCache(2);
   public final int startTagId;
   public final int endTagId;
   public final ViewMotion handler;
   public float progress;
   /**
    * Reciprocal of the duration, so update multiplies instead of divides; since elapsed
    * nanoseconds are scaled by 1e-6 to milliseconds, the duration is in milliseconds.
    */
   public final float inverseDuration;
   public final TransitionController state;
   public long lastTime;
   public final Interpolator interpolator;
   public boolean reversed;

   public TransitionAnimator(TransitionController state, ViewMotion handler, int duration, int mode, Interpolator interpolator, int startTagId, int endTagId) {
      new Rect();
      this.reversed = false;
      this.state = state;
      this.handler = handler;
      this.lastTime = System.nanoTime();
      ArrayList animations = (ArrayList)state.animations;
      if (animations == null) {
         animations = new ArrayList();
         state.animations = animations;
      }

      animations.add(this);
      this.interpolator = interpolator;
      this.startTagId = startTagId;
      this.endTagId = endTagId;
      // Mode 3 marks the animation as reversed, which keeps it out of the finished list on
      // completion.
      if (mode == 3) {
         this.reversed = true;
      }

      float inverse;
      // A zero duration gives Float.MAX_VALUE, so any nonzero elapsed time pushes progress past 1,
      // where it is clamped, and the animation completes at once.
      if (duration == 0) {
         inverse = Float.MAX_VALUE;
      } else {
         inverse = 1.0F / (float)duration;
      }

      this.inverseDuration = inverse;
      this.update();
   }

   public final void update() {
      long now = System.nanoTime();
      long elapsed = now - this.lastTime;
      this.lastTime = now;
      float previous = this.progress;
      // Example: duration 300 gives inverseDuration of about 0.00333; 16,000,000 ns elapsed is 16
      // ms, which adds about 0.053 to progress.
      float progress = (float)(elapsed * 1e-06) * this.inverseDuration + previous;
      this.progress = progress;
      if (progress >= 1.0F) {
         this.progress = 1.0F;
         progress = 1.0F;
      }

      TimeInterpolator interpolator = this.interpolator;
      float interpolated = interpolator != null ? interpolator.getInterpolation(progress) : progress;
      ViewMotion handler = this.handler;
      View view = handler.view;
      boolean changed = handler.interpolate(interpolated, now, this.pending, view);
      float current = this.progress;
      TransitionController state = this.state;
      // These completion steps run whenever update sees progress at 1, so a further update call
      // after completion would repeat them.
      if (current >= 1.0F) {
         int startTagId = this.startTagId;
         if (startTagId != -1) {
            handler.view.setTag(startTagId, Long.valueOf(System.nanoTime()));
         }

         int endTagId = this.endTagId;
         if (endTagId != -1) {
            handler.view.setTag(endTagId, null);
         }

         if (!this.reversed) {
            ((ArrayList)state.finished).add(this);
         }
      }

      if (!(this.progress < 1.0F) && !changed) {
         return;
      }

      ((PlayerMotionLayout)state.layout).invalidate();
   }
}
