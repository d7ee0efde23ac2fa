/*
 * A TextView that toggles between its collapsed line limit and its full height by animating the
 * height for 300 ms. Expanding measures the collapsed height at the current width, lifts the line
 * limit, measures again, and animates between the two heights. Collapsing animates from the
 * current measured height back to the stored collapsedHeight. isAnimating blocks further toggles
 * once an animation starts. toggleExpanded itself never clears isAnimating or flips expanded; both
 * are left to the listeners attached to the animator.
 */
package tv.evrodor.kartinatv.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.Compat;
import unnamed.ExpandHeightListener;
import unnamed.ExpandStateListener;

public final class ExpandableText extends AppCompatTextView {
    public static final int DEFAULT_FLAGS;
    public boolean isAnimating;
    /**
     * Read once from the inflated maxLines. TextView.getMaxLines returns -1 when the limit was set
     * in pixels, which disables toggling.
     */
    public final int collapsedMaxLines;
    /**
     * Recorded only when expanding; collapsing animates back to it. Example: a 3-line limit at 20
     * px per line stores 60.
     */
    public int collapsedHeight;
    public final long animationDuration;
    public final ArrayList listeners;
    public boolean expanded;
    public final AccelerateDecelerateInterpolator expandInterpolator;
    public final AccelerateDecelerateInterpolator collapseInterpolator;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ExpandableText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.listeners = new ArrayList();
        this.expandInterpolator = new AccelerateDecelerateInterpolator();
        this.collapseInterpolator = new AccelerateDecelerateInterpolator();
        this.collapsedMaxLines = this.getMaxLines();
        this.animationDuration = 300L;
    }

    public ExpandableText(Context context, AttributeSet attrs, int defStyleFlags) {
        // Bit 2 discards attrs, so collapsedMaxLines then comes from the default style.
        this(context, (defStyleFlags & 2) != 0 ? null : attrs);
    }

    public ExpandableText(Context context) {
        this(context, null, 6);
    }

    public final void toggleExpanded() {
        ValueAnimator animator;
        if (this.expanded) {
            if (!this.isAnimating && this.collapsedMaxLines >= 0) {
                // Any registered listener is rejected with an exception.
                Iterator iterator = this.listeners.iterator();
                if (iterator.hasNext()) {
                    throw Compat.elementError(iterator);
                }
                int startHeight = this.getMeasuredHeight();
                this.isAnimating = true;
                // Example: from a measured 240 px back to the stored 60 px, using the collapse
                // interpolator.
                animator = ValueAnimator.ofInt(new int[]{startHeight, this.collapsedHeight});
                animator.addUpdateListener(new ExpandHeightListener(this, 0));
                animator.addListener(new ExpandStateListener(this, 0));
                animator.setInterpolator(this.collapseInterpolator);
                animator.setDuration(this.animationDuration).start();
            }
        } else {
            if (!this.isAnimating && this.collapsedMaxLines >= 0) {
                // Same guard as the collapse branch; a registered listener aborts the expand as
                // well.
                Iterator iterator = this.listeners.iterator();
                if (iterator.hasNext()) {
                    throw Compat.elementError(iterator);
                }
                // Measured at the exact current width with unbounded height while the old line
                // limit still applies, so this gives the collapsed height.
                this.measure(
                        View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                );
                this.collapsedHeight = this.getMeasuredHeight();
                this.isAnimating = true;
                // Lifting the limit before the second measure makes getMeasuredHeight report the
                // full text height. Example: 12 lines give 240, so the animation runs from 60 to
                // 240.
                this.setMaxLines(Integer.MAX_VALUE);
                this.measure(
                        View.MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                );
                animator = ValueAnimator.ofInt(new int[]{this.collapsedHeight, this.getMeasuredHeight()});
                animator.addUpdateListener(new ExpandHeightListener(this, 1));
                animator.addListener(new ExpandStateListener(this, 1));
                animator.setInterpolator(this.expandInterpolator);
                animator.setDuration(this.animationDuration).start();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a zero-line limit the collapsed, idle view is forced to 0 height; while it is
        // expanded or animating, the parent's spec is used.
        if (this.collapsedMaxLines == 0 && !this.expanded && !this.isAnimating) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
