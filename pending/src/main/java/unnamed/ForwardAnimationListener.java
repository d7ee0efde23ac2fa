/*
 * Moves a Forward view through a fixed chain of stages; each listener holds its stage number and
 * does its work only in onAnimationEnd. Stage 1 forks into two branches. One is a shift animation
 * that leads to stage 2, which starts two final animations with no listener. The other is an alpha
 * animation that runs stages 3, 4, 5 and 6 in turn. Stages set the view's alpha, resetting, moving
 * and position fields before starting the next animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import tv.evrodor.kartinatv.base.view.Forward;
import kotlin.jvm.functions.Function0;

/** Runs one stage of the {@link Forward} animation; when a stage ends it starts the next one. */
public final class ForwardAnimationListener implements Animator.AnimatorListener {

    public final int stage;
    public final Forward target;

    public ForwardAnimationListener(Forward forward, int i) {
        this.stage = i;
        this.target = forward;
    }

    /**
     * Cancel, repeat and start do no work for any stage beyond dereferencing the animator.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.stage;
        animator.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        int i = this.stage;
        Animator animator2 = animator;
        Forward forward = this.target;


        switch (i) {
            case 0:
                animator2.getClass();

                // Stage 0 restores full primary alpha and clears resetting, and starts nothing
                // further.
                forward.primaryAlpha = 255;
                forward.resetting = false;
                return;

            case 1:
                animator2.getClass();
                float f = forward.shiftDistance;
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4F);
                // The shift runs for half the base duration and the parallel fade from 0 to 153
                // for a quarter; animationDuration 1000 gives 500 ms and 250 ms, each animation
                // with its own next-stage listener.
                long l = forward.animationDuration / 2L;
                float f1 = 0.0F;
                forward.animateShift(f1, f, decelerateInterpolator, l).addListener(new ForwardAnimationListener(forward, 2));
                forward.animateAlpha(0, 153, new DecelerateInterpolator(), forward.animationDuration / 4L, true).addListener(new ForwardAnimationListener(forward, 3));
                return;

            case 2:
                animator2.getClass();
                // Both run for duration * 17 / 10 in long arithmetic (1000 gives 1700, 999 gives
                // 1698) and get no listener, so this branch ends here.
                forward.animateOffset(forward.shiftStart, 0.0F, new DecelerateInterpolator(2.0F), forward.animationDuration * 17L / 10L);
                forward.animateShift(forward.shiftDistance, 0.0F, new DecelerateInterpolator(2.0F), forward.animationDuration * 17L / 10L);
                return;

            case 3:
                animator2.getClass();
                forward.secondaryAlpha = 0;
                forward.moving = true;
                float f2 = forward.viewWidth / 2.0F;
                float f3 = Forward.endPosition(forward) - forward.iconWidth + forward.endMargin;
                DecelerateInterpolator decelerateInterpolator1 = new DecelerateInterpolator(2.0F);
                long l1 = forward.animationDuration * 17L / 10L;
                // An empty int animator is given float values instead, sweeping from the view's
                // middle to the end position minus the icon width plus the end margin, and
                // ForwardUpdateListener stage 0 receives each frame.
                ValueAnimator valueanimator = ValueAnimator.ofInt();
                valueanimator.setFloatValues(f2, f3);
                ForwardUpdateListener h = new ForwardUpdateListener(forward, 0);
                valueanimator.addUpdateListener(h);
                valueanimator.setDuration(l1);
                valueanimator.setInterpolator(decelerateInterpolator1);
                valueanimator.start();
                forward.animators.add(valueanimator);
                forward.animateAlpha(76, 255, new DecelerateInterpolator(2.0F), forward.animationDuration * 17L / 10L, false).addListener(new ForwardAnimationListener(forward, 4));
                return;

            case 4:
                animator2.getClass();
                DecelerateInterpolator decelerateInterpolator2 = new DecelerateInterpolator();
                long l2 = forward.animationDuration / 4L;
                forward.animateAlpha(255, 0, decelerateInterpolator2, l2, false).addListener(new ForwardAnimationListener(forward, 5));
                return;

            case 5:
                animator2.getClass();
                // resetting is raised and position returned to 0 before the last fade-in from 0 to
                // 255 begins.
                forward.resetting = true;
                forward.moving = false;
                forward.position = 0.0F;
                forward.animateAlpha(0, 255, new LinearInterpolator(), forward.animationDuration / 4L, false).addListener(new ForwardAnimationListener(forward, 6));
                return;

            case 6:
            default:
                animator2.getClass();
                int j = Forward.stability;
                // Only stage 6, or any unknown stage through default, invokes the onAnimationEnd
                // callback, and only when one is set.
                Function0 task = forward.getOnAnimationEnd();
                if (task != null)
                    task.invoke();

        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.stage;
        animator.getClass();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.stage;
        animator.getClass();
    }
}
