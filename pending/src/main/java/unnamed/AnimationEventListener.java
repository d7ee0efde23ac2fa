/*
 * Relays animator callbacks to a ColorCycleAnimator, with kind choosing the reaction. With kind 1,
 * the end of the animation resets the owner and, if an end callback is set, hands it the owner's
 * drawable. With kind 0, each repeat advances the owner's colour offset. Any other pairing of kind
 * and callback only calls the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEventListener extends AnimatorListenerAdapter {
   public final int kind;
   public final ColorCycleAnimator owner;

   public AnimationEventListener(ColorCycleAnimator owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch(this.kind) {
         case 1:
            super.onAnimationEnd(animator);
            ColorCycleAnimator cycleAnimator = this.owner;
            cycleAnimator.reset();
            ViewDrawableHelper callback = cycleAnimator.endCallback;
            if (callback != null) {
               callback.applyDrawable((IndicatorDrawable) cycleAnimator.drawable);
            }
            break;
         default:
            super.onAnimationEnd(animator);
      }

   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      switch(this.kind) {
         case 0:
            super.onAnimationRepeat(animator);
            ColorCycleAnimator cycleAnimator = this.owner;
            // Advances by 4 and wraps by the number of available colours; with 6 colours an offset
            // of 4 becomes 8 % 6 = 2.
            cycleAnimator.colorIndexOffset = (cycleAnimator.colorIndexOffset + 4) % cycleAnimator.spec.availableColors.length;
            break;
         default:
            super.onAnimationRepeat(animator);
      }

   }
}
