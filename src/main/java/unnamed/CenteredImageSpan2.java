/*
 * An image span that centres its drawable on the text line. getSize widens the line's font metrics
 * around the text's centre to fit both text and drawable. draw translates the canvas so the
 * drawable's middle sits midway between ascent and descent. shift offsets it horizontally and adds
 * to the width, and useTextAlpha copies the paint colour's alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan2 extends ImageSpan {
    public int shift = 0;
    public final int margin;
    public final boolean useTextAlpha;

    public CenteredImageSpan2(Drawable drawable, boolean useTextAlpha) {
        super(drawable);
        this.margin = 0;
        this.useTextAlpha = useTextAlpha;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Midpoint of ascent and descent below baseline y: y=100, ascent −40, descent 10 gives
        // 100+10−25 = 85.
        int centerY = y + fontMetricsInt.descent - ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2);
        Rect bounds = drawable.getBounds();
        // Top edge is centre minus half the bounds height, so a 30 px drawable starts at 85−15 =
        // 70.
        int height = centerY - (bounds.height() / 2);
        int shift = this.shift;
        if (shift != 0) {
            canvas.translate(x + shift, height);
        } else {
            canvas.translate(x, height);
        }
        if (this.useTextAlpha) {
            // Follow the opacity of the text colour
            drawable.setAlpha(Color.alpha(paint.getColor()));
        }
        drawable.draw(canvas);
        // Pairs with the save so the translation does not affect later drawing on the canvas.
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int textBottom = textMetrics.bottom;
            int textTop = textMetrics.top;
            int textHeight = textBottom - textTop;
            int max = Math.max(textHeight, bounds.bottom - bounds.top);
            int center = (textHeight / 2) + textTop;
            // The taller of text and drawable is spread evenly around the text centre: top −40,
            // bottom 10 and a 60 px drawable give ascent −45, descent 15.
            fontMetricsInt.ascent = center - (max / 2);
            fontMetricsInt.descent = (max / 2) + center;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = fontMetricsInt.descent;
        }
        return this.shift + bounds.width() + this.margin;
    }
}
