/*
 * Draws a thin horizontal bar for the watched part of a programme. The constructors read the
 * theme's colorAccent once into two paints. setProgress clamps and stores a percentage, and asks
 * for a redraw only when the clamped value changes. onDraw fills the padded area with the faint
 * track, then covers the part that matches the percentage.
 */
package tv.evrodor.kartinatv.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar showing how much of a programme or video has been watched: the part up to the
 * progress (0 to 100) in the theme's accent colour over a faint track of the same colour.
 */
public class ProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads colorAccent from the context's theme, falling back to white when the theme defines
        // none; the TypedArray is recycled as soon as the colour is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int accent = a.getColor(0, Color.WHITE);
        a.recycle();
        progressPaint.setColor(accent);
        trackPaint.setColor(accent);
        // setColor replaces the whole ARGB value, alpha included, so the alpha must be set after
        // it; 0x40 of 255 makes the track roughly a quarter as opaque as the accent.
        trackPaint.setAlpha(0x40);
    }

    /** The watched part in percent, 0 to 100. */
    public float getProgress() {
        return progress;
    }

    /** Sets the watched part in percent; values outside 0 to 100 are clamped. */
    public void setProgress(float percent) {
        float clamped = Math.max(0f, Math.min(100f, percent));
        // Skips invalidate when nothing changes: calling setProgress(150) twice clamps to 100 both
        // times and redraws only after the first call.
        if (clamped != progress) {
            progress = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, trackPaint);
        // The filled width is the padded width times progress / 100. With no padding, width 200
        // and progress 25, it spans 0 to 50. It is drawn after the track so that it covers it.
        canvas.drawRect(left, top, left + (right - left) * progress / 100f, bottom, progressPaint);
    }
}
