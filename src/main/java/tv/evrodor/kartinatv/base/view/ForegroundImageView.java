/*
 * An image view that draws its own foreground drawable above the image. The drawable comes from
 * styled attributes, where index 0 is a drawable and index 1 a color; a nonzero color replaces the
 * drawable because it is applied second. The drawable's bounds are recomputed on measure and on
 * size change. Each of the four Integer edge fields, when set, overrides the default edge: 0 for
 * left and top, the view's width and height for right and bottom. setForeground wires the
 * drawable's callback and state. verifyDrawable accepts the foreground, so its invalidations and
 * scheduled frames reach this view.
 */
package tv.evrodor.kartinatv.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.Attrs;

public class ForegroundImageView extends AppCompatImageView {
    public Drawable foreground;
    /**
     * A null edge means the default. Example: only foregroundTop = 10 on a 200x100 view gives
     * bounds (0, 10, 200, 100).
     */
    public Integer foregroundLeft;
    public Integer foregroundTop;
    public Integer foregroundRight;
    public Integer foregroundBottom;
    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, Attrs.FOREGROUND_ATTRS);
        Drawable foregroundDrawable = attributes.getDrawable(0);
        if (foregroundDrawable != null) {
            this.setForeground(foregroundDrawable);
        }
        // A color of 0 counts as unset, so it never replaces the drawable.
        int foregroundColor = attributes.getColor(1, 0);
        if (foregroundColor != 0) {
            this.setForeground(new ColorDrawable(foregroundColor));
        }
        // The TypedArray is recycled only after both values are read.
        attributes.recycle();
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored.
        this(context, attrs);
    }

    public ForegroundImageView(Context context) {
        // 6 sets bit 2, so the view is built with null attrs and no XML foreground.
        this(context, null, 6, 0);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleFlags, int unused) {
        this(context, (defStyleFlags & 2) != 0 ? null : attrs, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Drawn after super.draw, so the foreground sits on top of the image.
        super.draw(canvas);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = this.foreground;
        if (drawable != null && drawable.isStateful()) {
            // Keeps the foreground's pressed or focused look in step with the view.
            drawable.setState(getDrawableState());
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.foreground;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    // Explicit foreground bounds take precedence over the measured size.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured sizes are used because the final layout size may not be set yet; invalidate
        // redraws with the new bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.foreground != null) {
            Integer foregroundLeft = this.foregroundLeft;
            int left = foregroundLeft != null ? foregroundLeft.intValue() : 0;
            Integer foregroundTop = this.foregroundTop;
            int top = foregroundTop != null ? foregroundTop.intValue() : 0;
            Integer foregroundRight = this.foregroundRight;
            int right = foregroundRight != null ? foregroundRight.intValue() : this.getMeasuredWidth();
            Integer foregroundBottom = this.foregroundBottom;
            int bottom = foregroundBottom != null ? foregroundBottom.intValue() : this.getMeasuredHeight();
            this.foreground.setBounds(left, top, right, bottom);
            this.invalidate();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Uses the new w and h, so bounds follow every resize.
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.foreground != null) {
            Integer foregroundLeft = this.foregroundLeft;
            int left = foregroundLeft != null ? foregroundLeft.intValue() : 0;
            Integer foregroundTop = this.foregroundTop;
            int top = foregroundTop != null ? foregroundTop.intValue() : 0;
            Integer foregroundRight = this.foregroundRight;
            int right = foregroundRight != null ? foregroundRight.intValue() : w;
            Integer foregroundBottom = this.foregroundBottom;
            int bottom = foregroundBottom != null ? foregroundBottom.intValue() : h;
            this.foreground.setBounds(left, top, right, bottom);
            this.invalidate();
        }
    }

    @Override
    public void setForeground(Drawable drawable) {
        // The same drawable again is a no-op, avoiding a needless relayout.
        if (this.foreground == drawable) {
            return;
        }
        if (this.foreground != null) {
            // The old drawable is detached so its callbacks and scheduled frames stop reaching
            // this view.
            this.foreground.setCallback(null);
            this.unscheduleDrawable(this.foreground);
        }
        this.foreground = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        if (drawable != null && drawable.isStateful()) {
            drawable.setState(this.getDrawableState());
        }
        // Relayout makes onMeasure set bounds for the new drawable before it is drawn.
        this.requestLayout();
        this.invalidate();
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Accepting the foreground lets animated or stateful foregrounds invalidate and schedule
        // frames on this view.
        return (super.verifyDrawable(who) || who == this.foreground) ? true : false;
    }
}
