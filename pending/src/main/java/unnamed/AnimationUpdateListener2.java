/*
 * One update listener drives six unrelated animations, picking its action from the kind given at
 * construction and casting target to the matching type on every frame. Kind 0 feeds the animated
 * float to a bottom sheet's interpolated drawable. Kind 1 fades a fast scroller, kind 2 only
 * redraws a shape drawable and kind 3 scrolls a tab layout. Kind 4 sets a text input layout's
 * fraction, and every other kind scales a text view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch; a target whose type does not match the kind fails with
     * ClassCastException on the first frame.
     */
    public final int kind;
    public final Object target;

    public AnimationUpdateListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                InterpolatedDrawable shapeDrawable = ((BottomSheetBehavior) target).j;
                // The drawable may be absent, in which case the frame does nothing.
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FastScroller fastScroller = (FastScroller) target;
                // The animated value 0..1 maps to alpha 0..255 by truncation, for example 0.5
                // gives 127.
                fastScroller.verticalThumb.setAlpha((int) (255.0f * floatValue2));
                fastScroller.verticalTrack.setAlpha((int) (floatValue2 * 255.0f));
                fastScroller.recyclerView.invalidate();
                return;
            case 2:
                ((AnimatedShapeDrawable) target).invalidateSelf();
                return;
            case 3:
                ((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 4:
                ((TextInputLayout) target).N0.setFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) target;
                textView.setScaleX(floatValue3);
                textView.setScaleY(floatValue3);
                return;
        }
    }
}
