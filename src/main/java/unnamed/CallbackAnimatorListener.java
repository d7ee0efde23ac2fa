/*
 * Adapts a no-argument Kotlin callback to an Animator listener and invokes it on either the start
 * or the end event, chosen by kind. Cancel and repeat events do nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.animation.Animator;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {
   public final int kind;
   public final Function0 callback;

   public CallbackAnimatorListener(int kind, Function0 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onAnimationCancel(final Animator animator) {
   }

   // Kind 0 runs the callback when the animation ends, any other kind when it starts.
   @Override
   public final void onAnimationEnd(final Animator animator) {
      // Animator.cancel() also reports onAnimationEnd, so a kind-0 callback also runs for a
      // cancelled animation.
      switch (this.kind) {
         case 0:
            this.callback.invoke();
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAnimationRepeat(final Animator animator) {
   }

   @Override
   public final void onAnimationStart(final Animator animator) {
      switch (this.kind) {
         case 0:
            break;
         default:
            this.callback.invoke();
            break;
      }
   }
}
