/*
 * Runs a Rewind view's multi-stage animation as a chain. Each listener carries a step number, and
 * when its animator ends it starts the next animators on the same Rewind and attaches a new
 * listener with a later step. Step 1 starts steps 2 and 3 in parallel, step 3 leads to 4, 4 leads
 * to 5, and 5 leads to 6. Any step outside 0 to 5 runs the Rewind's onAnimationEnd callback when
 * one is set. Start, repeat and cancel events only null-check the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import tv.evrodor.kartinatv.base.view.Rewind;

public final class RewindAnimatorListener implements Animator.AnimatorListener {
    /**
     * Chooses which branch of onAnimationEnd runs; the listener that ends one step creates the
     * next listener with its step value.
     */
    public final int step;
    public final Rewind rewind;

    public RewindAnimatorListener(Rewind rewind, int step) {
        this.step = step;
        this.rewind = rewind;
    }

    public void onAnimationCancel(Animator animation) {
        int step = this.step;
        animation.getClass();
    }

    public void onAnimationEnd(Animator animation) {
        Rewind rewind;
        int step = this.step;
        rewind = this.rewind;
        switch (step) {
            // Restores full text alpha and hides the value without starting anything, so the chain
            // stops here.
            case 0:
                animation.getClass();
                rewind.textAlpha = 255;
                rewind.showValue = false;
                break;
            case 1: {
                animation.getClass();
                rewind = this.rewind;
                float scale = rewind.offsetScale;
                DecelerateInterpolator interpolatorDec = new DecelerateInterpolator(4.0F);
                int duration = rewind.duration;
                // With duration 400, the offset animation runs 400 / 2 = 200 ms and the 0 to 153
                // int animation runs 100 ms; their listeners then fire steps 2 and 3
                // independently.
                rewind.animateFloat(0.0F, scale, interpolatorDec, duration / 2L).addListener(new RewindAnimatorListener(rewind, 2));
                rewind.animateInt(0, 153, new DecelerateInterpolator(), duration / 4L, true).addListener(new RewindAnimatorListener(rewind, 3));
                break;
            }
            case 2: {
                animation.getClass();
                rewind = this.rewind;
                float fadeRatio = rewind.fadeRatio;
                DecelerateInterpolator interpolatorDec2 = new DecelerateInterpolator(2.0F);
                int duration = rewind.duration;
                // Both animations take duration * 17 / 10 ms, 680 ms for duration 400, and fade
                // the ratio and offset back to 0; no listener is added, so this branch ends.
                rewind.animateLinear(fadeRatio, 0.0F, interpolatorDec2, duration * 17L / 10L);
                rewind.animateFloat(rewind.offsetScale, 0.0F, new DecelerateInterpolator(2.0F), duration * 17L / 10L);
                break;
            }
            case 3: {
                animation.getClass();
                rewind = this.rewind;
                rewind.alpha = 0;
                rewind.negative = true;
                // The ring starts at half its thickness and grows to centerX - textWidth +
                // ringRadius - paddingLeft - paddingRight. For example, centerX 100, textWidth 20,
                // ringRadius 30 and paddings 5 and 5 give 100.
                float startVal = rewind.ringThickness / 2.0F;
                float centerXOf = Rewind.centerXOf(rewind);
                float ringRadius = (centerXOf - rewind.textWidth) + rewind.ringRadius;
                int paddingLeft = rewind.getPaddingLeft();
                int paddingRight = rewind.getPaddingRight();
                float endVal = (float) (ringRadius - paddingLeft) - paddingRight;
                DecelerateInterpolator interpolator2 = new DecelerateInterpolator(2.0F);
                int duration = rewind.duration;
                long seconds = (long) duration * 17L / 10L;
                // Built directly rather than through an animate helper so that
                // RewindUpdateListener(rewind, 1) receives each value; it is then recorded in
                // rewind.animators.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat();
                valueAnimator.setFloatValues(startVal, endVal);
                valueAnimator.addUpdateListener(new RewindUpdateListener(rewind, 1));
                valueAnimator.setDuration(seconds);
                valueAnimator.setInterpolator(interpolator2);
                valueAnimator.start();
                rewind.animators.add(valueAnimator);
                // Runs 76 to 255 over the same 17/10 duration, and its end triggers step 4.
                rewind.animateInt(76, 255, new DecelerateInterpolator(2.0F), duration * 17L / 10L, false).addListener(new RewindAnimatorListener(rewind, 4));
                break;
            }
            case 4: {
                animation.getClass();
                DecelerateInterpolator interpolatorDec3 = new DecelerateInterpolator();
                rewind = this.rewind;
                // Fades from 255 to 0 over a quarter of the duration before step 5.
                rewind.animateInt(255, 0, interpolatorDec3, rewind.duration / 4L, false).addListener(new RewindAnimatorListener(rewind, 5));
                break;
            }
            case 5: {
                animation.getClass();
                rewind = this.rewind;
                // Shows the value again with the label offset reset, then fades it in linearly
                // from 0 to 255 over a quarter duration before the final step.
                rewind.showValue = true;
                rewind.negative = false;
                rewind.labelOffset = 0.0F;
                LinearInterpolator interpolator3 = new LinearInterpolator();
                rewind.animateInt(0, 255, interpolator3, rewind.duration / 4L, false).addListener(new RewindAnimatorListener(rewind, 6));
                break;
            }
            // Reached by step 6 or any unmatched step, so the end callback runs once the full
            // chain is done.
            default:
                animation.getClass();
                int zero = Rewind.ZERO;
                Callback callback = rewind.getOnAnimationEnd();
                if (callback != null) {
                    callback.run();
                }
                break;
        }
    }

    public void onAnimationRepeat(Animator animation) {
        int step = this.step;
        animation.getClass();
    }

    public void onAnimationStart(Animator animation) {
        int step = this.step;
        animation.getClass();
    }
}
