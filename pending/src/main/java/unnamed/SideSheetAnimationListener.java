/*
 * Moves a side sheet's margin from a start value back to 0, updating the layout params on each
 * frame of a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startMargin;
    public final View sheetView;

    public SideSheetAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = behavior;
        this.layoutParams = marginLayoutParams;
        this.startMargin = i;
        this.sheetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SheetEdgeDelegate sheetEdgeDelegate = this.behavior.a;
        sheetEdgeDelegate.updateMargin(this.layoutParams, AnimationMath.lerp(valueAnimator.getAnimatedFraction(), this.startMargin, 0));
        this.sheetView.requestLayout();
    }
}
