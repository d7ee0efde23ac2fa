/*
 * A Drawable that fills its whole bounds with one opaque colour through a single Paint. setAlpha
 * and setColorFilter ignore their arguments, so alpha and tint requests change nothing, and
 * getOpacity reports TRANSLUCENT whatever is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The background drawable of the boarding screen. Its art is not in the code: a plain placeholder
 * stands in, one solid rectangle over the drawable's bounds.
 */
public final class BoardingBackground extends Drawable {
    private final Paint paint = new Paint();

    public BoardingBackground() {
        paint.setColor(0xFF1E2A44);
    }

    @Override
    public void draw(Canvas canvas) {
        // getBounds is the rectangle set by the view that hosts the drawable. Before setBounds it
        // is empty and nothing shows.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
