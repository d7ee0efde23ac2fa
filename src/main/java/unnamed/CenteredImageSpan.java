/*
 * Image span that sizes and draws its drawable centred on the text line's midline rather than
 * sitting on the baseline. getSize stretches the line's font metrics to the drawable's height
 * around that midline. draw translates the canvas so the middle of the drawable lands on the same
 * midline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int i) {
        super(context, i);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getClass();
        charSequence.getClass();
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            // center the drawable's height around the middle of the text line
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int i3 = fontMetricsInt2.descent;
            int i4 = fontMetricsInt2.ascent;
            int i5 = (i3 - i4) / 2;
            int i6 = bounds.bottom - bounds.top;
            // Example: ascent -20 and descent 6 give a half height of 13 and a midline at -7; a
            // drawable 30 high then gets top and ascent -22, and descent and bottom 8.
            int i7 = (i5 + i4) - (i6 / 2);
            fontMetricsInt.top = i7;
            fontMetricsInt.ascent = i7;
            int i8 = (i6 / 2) + i5 + i4;
            fontMetricsInt.descent = i8;
            fontMetricsInt.bottom = i8;
        }
        // The reported width is bounds.right, which equals the drawable's width when its bounds
        // start at 0.
        return bounds.right;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.getClass();
        charSequence.getClass();
        paint.getClass();
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        canvas.translate(f, ((i4 + fontMetricsInt.descent) - ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2)) - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}
