/*
 * Stateless singleton helper that returns an AnimatorSet's total duration after a null check.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorUtils2 {

    public static final AnimatorUtils2 INSTANCE = new AnimatorUtils2();

    public final long getTotalDuration(AnimatorSet set) {
        set.getClass();
        return set.getTotalDuration();
    }
}
