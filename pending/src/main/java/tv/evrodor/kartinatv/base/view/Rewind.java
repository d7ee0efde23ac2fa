/*
 * Draws a rewind control: a stroked arc, a filled circle, two chevron arrows, the value at the
 * centre and, when negative is set, a "-" label to the left of the arc. The constructor fills
 * sizes, colours and timing from XML attributes or defaults. onSizeChanged fixes the centre, and
 * onDraw rebuilds the arc bounds from progress on every frame. Each accepted tap cancels the
 * running animators, calls onAnimationStart and starts an int and a float animator; the listeners
 * attached to them are given this view.
 */
package tv.evrodor.kartinatv.base.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnimationEndListener;
import unnamed.AnimationStartListener;
import unnamed.BuilderHelper;
import unnamed.Compat;
import unnamed.FloatValueListener;
import unnamed.IntValueListener;
import unnamed.RewindAnimatorListener;
import unnamed.Styleables;
import kotlin.jvm.functions.Function0;
import unnamed.ValueUpdateListener;

public final class Rewind extends View {
    public static final int ZERO = 0;

    /**
     * Number drawn at the centre when showValue is set; the constructor measures its "+" form once
     * to give textWidth.
     */
    public int value;
    public int itemColor;
    public float itemStrokeWidth;
    public float itemTextSize;
    /**
     * Length of the arc in degrees; the default of 300 leaves a 60-degree gap.
     */
    public float sweepAngle;
    public float ringThickness;
    public float ringRadius;
    /**
     * Fraction that drives slide and the arrow interpolation; at 0 the arc fills its full bounds
     * and the arrow tips sit at their end points.
     */
    public float progress;
    /**
     * Alpha of the filled circle, applied to fillPaint at the start of each onDraw; it is 0 until
     * changed, so the circle starts invisible.
     */
    public int alpha;
    public float labelOffset;
    public int textAlpha;
    public boolean showValue;
    public boolean negative;

    public float offsetScale;
    /**
     * Inward inset in pixels, recomputed in onDraw as center.x * progress.
     */
    public float slide;
    public float fadeRatio;
    public int duration;
    /**
     * Time in milliseconds of the last accepted ACTION_UP, used to drop taps that come less than
     * 250 ms later.
     */
    public long lastTouchTime;
    /**
     * Angle in degrees added to the arc's start angle and used to turn the arrow points about
     * center.
     */
    public float rotation;

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint textPaint;
    public final PointF arrowStart;
    public final PointF arrowEnd;
    public final RectF arcBounds;
    public final PointF center;
    /**
     * Animators started by this view, which the next tap cancels and clears. Copy-on-write means
     * the loop in onTouchEvent walks a snapshot, even if the list changes during it.
     */
    public final CopyOnWriteArrayList<ValueAnimator> animators;

    /**
     * Keeps all three paints in itemColor and asks for a redraw.
     */
    private void setItemColor(int value) {
        this.itemColor = value;
        this.fillPaint.setColor(value);
        this.strokePaint.setColor(value);
        this.textPaint.setColor(value);
        this.invalidate();
    }

    /**
     * Both paddings are added to the width before halving: width 300 with left and right padding
     * of 10 each gives 160.
     */
    private float getCenterX() {
        return (float) (this.getWidth() + this.getPaddingLeft() + this.getPaddingRight()) / 2.0F;
    }

    /**
     * Static access to the private getCenterX for code outside this class.
     */
    public static final float centerXOf(Rewind rewind) {
        return rewind.getCenterX();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float left = this.getCenterX() + this.ringRadius;
        float top = this.ringRadius - (float)this.getPaddingTop();
        float right = (float)this.getWidth() - this.ringThickness / 2.0F;
        float bottom = (float)this.getHeight() - (float)this.getPaddingTop() - this.ringThickness / 2.0F;
        this.arcBounds.set(left, top, right, bottom);

        // center is set only here, so when onDraw shrinks arcBounds the centre stays put. cx is
        // the horizontal middle of the bounds; cy is ringRadius plus half their height, not their
        // top plus half their height.
        float cx = arcBounds.left + (arcBounds.right - arcBounds.left) / 2.0F;
        float cy = ringRadius + (arcBounds.bottom - arcBounds.top) / 2.0F;
        center.x = cx;
        center.y = cy;
    }

    /**
     * Turns (x, y) about center by rotation degrees; 0.017453292 is pi/180, the factor from
     * degrees to radians. This method gives the x of the turned point and rotateY gives its y, so
     * both must be called with the same point.
     */
    public final float rotateX(float  x, float y) {
        PointF c = this.center;

        return (x - c.x) * (float) Math.cos(this.rotation * 0.017453292F) - (y - c.y) * (float) Math.sin(this.rotation * 0.017453292F) + c.x;
    }

    public final float rotateY(float  x, float y) {
        PointF c = this.center;
        return (y - c.y) * (float) Math.cos(this.rotation * 0.017453292F) + (x - c.x) * (float) Math.sin(this.rotation * 0.017453292F) + c.y;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // slide grows with progress and insets all four sides of the arc: with center.x 150 and
        // progress 0.2 it is 30, so the arc becomes 60 px narrower and 60 px shorter.
        this.slide = this.center.x * progress;
        this.arcBounds.left = this.getCenterX() + ringRadius + this.slide;
        this.arcBounds.top = ringRadius + this.slide + (float)this.getPaddingTop();
        this.arcBounds.right = (float)this.getWidth() - this.ringThickness / 2.0F - this.slide;
        this.arcBounds.bottom = (float)this.getHeight() - (float)this.getPaddingBottom() - this.ringThickness / 2.0F - this.slide;

        this.fillPaint.setAlpha(this.alpha);
        this.textPaint.setAlpha(this.textAlpha);

        // Android measures arc angles clockwise from 3 o'clock, so 270 starts the arc at 12
        // o'clock before rotation is added; useCenter false gives an open stroke.
        canvas.drawArc(this.arcBounds, 270.0F + this.rotation, this.getSweepAngle(), false, this.strokePaint);
        // The circle's radius is half the current arc width, so the circle shrinks with slide as
        // well.
        canvas.drawCircle(this.center.x, this.center.y, (this.arcBounds.right - this.arcBounds.left) / 2.0F, this.fillPaint);
        // Two arrows are drawn ringThickness apart, the first from center.x to the right and the
        // second from the left up to center.x; drawArrow then overwrites arrowEnd.y.
        this.arrowStart.x = this.center.x;
        this.arrowStart.y = this.ringRadius + this.slide + (float)this.getPaddingTop();
        this.arrowEnd.x = this.center.x + this.ringThickness;
        this.arrowEnd.y = this.ringRadius + (float)this.getPaddingTop();
        this.drawArrow(canvas, this.arrowStart, this.arrowEnd);
        this.arrowStart.x = this.center.x - this.ringThickness;
        this.arrowStart.y = this.ringRadius + this.slide + (float)this.getPaddingTop();
        this.arrowEnd.x = this.center.x;
        this.arrowEnd.y = this.ringRadius + (float)this.getPaddingTop();
        this.drawArrow(canvas, this.arrowStart, this.arrowEnd);
        // ascent is negative and larger than descent, so the sum is negative. Subtracting half of
        // it moves the baseline down so the text is centred vertically: ascent -150 and descent 40
        // put the baseline at center.y + 55.
        float textHeight = this.textPaint.descent() + this.textPaint.ascent();
        if (this.showValue) {
            canvas.drawText(String.valueOf(this.value), this.center.x, this.center.y - textHeight / (float)2, this.textPaint);
        }

        if (this.negative) {
            // The label is centred half of textWidth plus labelOffset to the left of the arc's
            // left edge.
            canvas.drawText(BuilderHelper.concat(this.value, "-"), this.arcBounds.left - this.textWidth / (float)2 - this.labelOffset, this.center.y - textHeight / (float)2, this.textPaint);
        }
    }

    /**
     * Draws one chevron as two strokes from start: one aimed ringThickness above the top line and
     * one ringThickness below it, each shortened by interpolatePoint and turned about center.
     * end.y is replaced, so only end.x is taken from the caller.
     */
    public final void drawArrow(Canvas canvas, PointF start, PointF end) {
        end.y = ringRadius - ringThickness + slide + getPaddingTop();

        PointF inter = interpolatePoint(start, end, true);
        canvas.drawLine(
                rotateX(start.x, start.y),
                rotateY(start.x, start.y),
                rotateX(inter.x, inter.y),
                rotateY(inter.x, inter.y),
                strokePaint);

        end.y = ringRadius + ringThickness + slide + getPaddingTop();

        inter = interpolatePoint(start, end, false);
        canvas.drawLine(
                rotateX(start.x, start.y),
                rotateY(start.x, start.y),
                rotateX(inter.x, inter.y),
                rotateY(inter.x, inter.y),
                strokePaint);
    }

    /**
     * x moves from end.x at progress 0 to start.x at progress 1: start.x 100, end.x 150 and
     * progress 0.5 give 125. The else branch does the same for y. A new PointF is returned, so the
     * points passed in stay unchanged.
     */
    public final PointF interpolatePoint(PointF start, PointF end, boolean below) {
        float x = end.x + (start.x - end.x) * progress;
        float y;
        if (below) {
            y = Compat.lerp(start.y, end.y, progress, end.y);
        } else {
            y = end.y - (end.y - start.y) * progress;
        }

        return new PointF(x, y);
    }

    /**
     * Bit 2 of the third argument drops attrs. The one-argument constructor passes 6 (bit set),
     * and the two-argument one passes 4 (bit clear). super always receives 0 as the style.
     */
    public Rewind(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        new AnimatorSet();
        this.textAlpha = 255;
        this.showValue = true;
        this.itemColor = Color.parseColor("#000000");
        this.itemStrokeWidth = 24.0F;
        this.itemTextSize = 200.0F;
        this.sweepAngle = 300.0F;
        this.ringThickness = 50.0F;
        this.ringRadius = 65.0F;
        this.value = 10;
        this.duration = 1000;
        this.offsetScale = 70.0F;
        this.fadeRatio = 0.04F; // 4%
        this.arrowStart = new PointF();
        this.arrowEnd = new PointF();
        this.arcBounds = new RectF();
        this.center = new PointF();

        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The getters return the defaults assigned above, so each paint starts from them before
        // the typed array overrides them through the setters.
        strokePaint.setColor(this.getItemColor());
        strokePaint.setStrokeWidth(this.getItemStrokeWidth());
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint = strokePaint;

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(this.getItemColor());
        fillPaint.setAlpha(this.alpha);
        this.fillPaint = fillPaint;

        Paint textPaint = new Paint();
        textPaint.setAlpha(this.textAlpha);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(this.getItemColor());
        textPaint.setTextSize(this.getItemTextSize());
        textPaint.setStrokeWidth(this.getItemStrokeWidth());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        this.textPaint = textPaint;

        TypedArray ta = context.obtainStyledAttributes(
                (defStyleAttr & 2) != 0 ? null : attrs,
                Styleables.REWIND,
                0, 0);

        // Reads attributes by index into Styleables.REWIND; each default matches the field default
        // set above.
        try {
            this.setItemTextSize(ta.getDimension(8, 200.0F));
            this.value = ta.getInteger(7, 10);
            this.setItemColor(ta.getColor(3, Color.parseColor("#000000")));
            this.setItemStrokeWidth(ta.getDimension(5, 24.0F));
            this.duration = ta.getInteger(0, 1000);
            this.offsetScale = ta.getFloat(1, 70.0F);
            this.ringRadius = ta.getDimension(2, 65.0F);
            this.setSweepAngle(ta.getFloat(6, 300.0F));
            // The attribute is a whole percent, so the default 4 gives 0.04.
            this.fadeRatio = (float) ta.getInteger(4, 4) / (float)100;
            // Thickness follows the radius rather than an attribute: a radius of 65 gives 50.
            this.ringThickness = this.ringRadius * 10.0F / 13.0F;
            // Integer arithmetic, so the default 1000 becomes 370.
            this.duration = this.duration * 10 / 27;
            // Measured after the text size is set, so textWidth matches the final paint.
            this.textWidth = this.textPaint.measureText("+" + this.value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
        this.animators = new CopyOnWriteArrayList<>();

    }

    public float textWidth;

    /**
     * Called on each accepted tap before the new animations start; null means no callback.
     */
    public Function0 onAnimationStart;
    public Function0 onAnimationEnd;


    public final void setOnAnimationStartListener(AnimationStartListener listener) {
    }

    public final Function0 getOnAnimationStart() {
        return this.onAnimationStart;
    }
    public final void setOnAnimationStart(Function0 listener) {
        this.onAnimationStart = listener;
    }
    public final void setOnAnimationEndListener(AnimationEndListener listener) {

    }
    public final Function0 getOnAnimationEnd() {
        return this.onAnimationEnd;
    }

    public final void setOnAnimationEnd(Function0 listener) {
        this.onAnimationEnd = listener;
    }


    private int getItemColor() {
        return itemColor;
    }
    private float getItemTextSize() {
        return itemTextSize;
    }
    private float getItemStrokeWidth() {
        return itemStrokeWidth;
    }
    private float getSweepAngle() {
        return sweepAngle;
    }
    /**
     * Each setter updates its paint and invalidates, so the next onDraw uses the new value.
     */
    private void setItemTextSize(float value) {
        itemTextSize = value;
        textPaint.setTextSize(getItemTextSize());
        invalidate();
    }
    private void setItemStrokeWidth(float value) {
        itemStrokeWidth = value;
        strokePaint.setStrokeWidth(value);
        textPaint.setStrokeWidth(value);
        invalidate();
    }
    private void setSweepAngle(float value) {
        sweepAngle = value;
        invalidate();
    }

    public Rewind(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public Rewind(Context context) {
        this(context, null, 6);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP starts the animation. Every event returns true, so the view keeps
        // receiving the gesture after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long now = System.currentTimeMillis();

            // lastTouchTime changes only for accepted taps, so any tap within 250 ms of the last
            // accepted one is dropped.
            if (now - lastTouchTime < 250L) return true;
            lastTouchTime = now;

            // Old animators are cancelled and the list emptied, so only the new pair stays
            // tracked.
            for (ValueAnimator anim : this.animators) {
                anim.cancel();
            }
            this.animators.clear();

            Function0 listener = onAnimationStart;
            if (listener != null) listener.invoke();

            // With the default duration of 370, the int animation runs from 255 to 0 over 185 ms
            // and the float one from 0 to fadeRatio over 92 ms (long division). Each gets a
            // RewindAnimatorListener with this view and its own index.
            animateInt(255, 0, new DecelerateInterpolator(), (long) this.duration / 2L, false)
                    .addListener(new RewindAnimatorListener(this, 0));
            animateLinear(0.0f, this.fadeRatio, new LinearInterpolator(), (long) this.duration / 4L)
                    .addListener(new RewindAnimatorListener(this, 1));
        }

        return true;
    }

    /**
     * Each helper starts its animator and adds it to animators so the next tap can cancel it; the
     * update listener is given this view.
     */
    public final ValueAnimator animateFloat(float from, float to, DecelerateInterpolator interpolator, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat();
        animator.setFloatValues(from, to);
        animator.addUpdateListener(new FloatValueListener(this, 0));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
        this.animators.add(animator);
        return animator;
    }

    public final ValueAnimator animateLinear(float from, float to, BaseInterpolator interpolator, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat();
        animator.setFloatValues(from, to);
        animator.addUpdateListener(new ValueUpdateListener(this, 3, animator));
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
        this.animators.add(animator);
        return animator;
    }

    /**
     * showText goes to IntValueListener together with this view.
     */
    public final ValueAnimator animateInt(int from, int to, BaseInterpolator interpolator, long duration, boolean showText) {
        ValueAnimator animator = ValueAnimator.ofInt();
        animator.setIntValues(from, to);

        animator.addUpdateListener(new IntValueListener(1, this, showText));

        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
        this.animators.add(animator);
        return animator;
    }

}
