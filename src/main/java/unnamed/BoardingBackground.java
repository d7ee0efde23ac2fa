package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The background drawable of the boarding screen. What it draws is not shown by its caller.
 */
public final class BoardingBackground extends Drawable {
    @Override
    public void draw(Canvas canvas) {
        throw new IllegalStateException("BoardingBackground: what the boarding background draws is unknown");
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
