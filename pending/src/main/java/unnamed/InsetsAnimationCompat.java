/*
 * Wraps a platform WindowInsetsAnimation so it can be used through InsetsAnimationBase, with the
 * overridden accessors and setFraction all forwarding to the wrapped animation. setCallback
 * registers a callback on a view through PlatformCallbackProxy. lowerBound and upperBound convert
 * platform bounds into EdgeInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public static void setCallback(View view, InsetsAnimationCallback callback) {
        view.setWindowInsetsAnimationCallback(new PlatformCallbackProxy(callback));
    }

    public InsetsAnimationCompat(WindowInsetsAnimation windowInsetsAnimation) {
        // The overridden accessors do not read the values given to the base; they use the wrapped
        // animation instead.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }
    public static EdgeInsets lowerBound(WindowInsetsAnimation.Bounds bounds) {
        return EdgeInsets.fromInsets(bounds.getLowerBound());
    }
    public static EdgeInsets upperBound(WindowInsetsAnimation.Bounds bounds) {
        return EdgeInsets.fromInsets(bounds.getUpperBound());
    }
    @Override
    public final float getAlpha() {
        return this.animation.getAlpha();
    }
    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }
    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }
    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }
    @Override
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
