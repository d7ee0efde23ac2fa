/*
 * Stateless singleton that null-checks an AnimatorSet and then calls reverse or setCurrentPlayTime
 * on it.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorUtils3 {
    public static final AnimatorUtils3 INSTANCE = new AnimatorUtils3();

    public final void reverse(AnimatorSet animatorSet) {
        animatorSet.getClass();
        animatorSet.reverse();
    }

    /**
     * j is in milliseconds, as AnimatorSet.setCurrentPlayTime expects.
     */
    public final void setCurrentPlayTime(AnimatorSet animatorSet, long j) {
        animatorSet.getClass();
        animatorSet.setCurrentPlayTime(j);
    }
}
