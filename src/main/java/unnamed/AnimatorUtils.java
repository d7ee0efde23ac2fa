/*
 * Two static helpers over Android animators: one reads the total duration, and the other seeks an
 * AnimatorSet to a play time.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract class AnimatorUtils {
    public static long getTotalDuration(Animator animator) {
        long totalDuration;
        totalDuration = animator.getTotalDuration();
        return totalDuration;
    }

    /**
     * The cast requires an AnimatorSet; any other Animator throws ClassCastException.
     */
    public static void setCurrentPlayTime(Animator animator, long j) {
        ((AnimatorSet) animator).setCurrentPlayTime(j);
    }
}
