/*
 * Forwards each animation frame to one of several UI targets, chosen by the integer type fixed at
 * construction. The constructor stores a type and an untyped target, and onAnimationUpdate casts
 * the target to the class that type expects, so the pair must match or the cast throws
 * ClassCastException. Each case reads the animator's current value (Float or Integer) and writes
 * it into the target's state, then redraws the target or applies the value itself.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;
import android.widget.FrameLayout;

import tv.evrodor.kartinatv.player.view.CircleClipTapView;
import tv.evrodor.kartinatv.player.view.DefaultTimeBar;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any type other than 0 through 6 falls through to the ValueCallback branch.
        switch (this.type) {
            case 0:
                CircleClipTapView circleClipTapView = (CircleClipTapView) this.target;
                Object animatedValue = valueAnimator.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                int i2 = circleClipTapView.startRadius;
                // Linear interpolation between the two radii, for example startRadius 20,
                // endRadius 120 and value 0.25 give 20 + 100 * 0.25 = 45.
                circleClipTapView.currentRadius = ((circleClipTapView.endRadius - i2) * floatValue) + i2;
                circleClipTapView.invalidate();
                return;
            case 1:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                defaultTimeBar.scrubberScale = ((Float) animatedValue2).floatValue();
                // Only the seek bounds are invalidated, so the redraw is limited to the scrubber
                // area.
                defaultTimeBar.invalidate(defaultTimeBar.seekBounds);
                return;
            case 2:
                AnimatedIndicator animatedIndicator = (AnimatedIndicator) this.target;
                // This case ignores the value of the animator that fired and instead reads the
                // indicator's own animator fraction through its interpolator, so that animator
                // must be the one driving this update.
                animatedIndicator.state.fraction = animatedIndicator.interpolator.getInterpolation(animatedIndicator.animator.getAnimatedFraction());
                return;
            case 3:
                FadeIconDelegate fadeIconDelegate = (FadeIconDelegate) this.target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeIconDelegate.endIconView.setAlpha(floatValue2);
                return;
            case 4:
                HomePresenter homePresenter = (HomePresenter) this.target;
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                int intValue = ((Integer) animatedValue3).intValue();
                Activity activity = homePresenter.fragment.getActivity();
                // getActivity returns null while the fragment is not attached, and in that case
                // the colour frame is dropped.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.setStatusBarColor(intValue);
                    }
                }
                return;
            case 5:
                FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) this.target;
                Object animatedValue4 = valueAnimator.getAnimatedValue();
                int intValue2 = ((Integer) animatedValue4).intValue();
                ((FrameLayout) fragmentHomeBinding.content.root).setBackgroundColor(intValue2);
                return;
            case 6:
                FadingHighlight fadingHighlight = (FadingHighlight) this.target;
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Maps the 0 to 1 float onto a 0 to 255 paint alpha, truncating, so 0.5 becomes
                // 127.
                fadingHighlight.paint.setAlpha((int) (floatValue3 * 255.0f));
                fadingHighlight.alpha = floatValue3;
                return;
            default:
                ValueCallback valueCallback = (ValueCallback) this.target;
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                valueCallback.onValue((Float) animatedValue5);
                return;
        }
    }
}
