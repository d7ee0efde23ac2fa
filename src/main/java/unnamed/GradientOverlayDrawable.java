/*
 * draw paints five layers over the bounds in order, each over the last: the fill color, a diagonal
 * band, a vertical darkening, a radial glow from the top-right corner, and a radial fade from the
 * top-left corner. All layers share one Paint whose shader changes per layer. Each shader is
 * rebuilt from the current width and height on every draw, so the layers scale with the bounds.
 * setColorFilter goes to that shared paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** Draws a solid fill covered by several gradient layers. */
public final class GradientOverlayDrawable extends Drawable {
  /**
   * One paint is reused for every layer, so each layer must set its own shader.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final int fillColor = Color.parseColor("");

  // 15-stop diagonal gradient from top left to bottom right
  public final int[] linearColors = new int[]{
      Color.argb(0, 6, 0, 0),
      Color.argb(4, 35, 10, 0),
      Color.argb(12, 55, 17, 0),
      Color.argb(28, 80, 27, 0),
      Color.argb(50, 105, 36, 0),
      Color.argb(75, 125, 43, 0),
      Color.argb(95, 138, 48, 0),
      Color.argb(100, 140, 49, 0), // peak at 50%
      Color.argb(95, 138, 48, 0),
      Color.argb(75, 125, 43, 0),
      Color.argb(50, 105, 36, 0),
      Color.argb(28, 80, 27, 0),
      Color.argb(12, 55, 17, 0),
      Color.argb(4, 35, 10, 0),
      Color.argb(0, 6, 0, 0),
  };
  /**
   * Must have as many entries as linearColors (15), or LinearGradient throws
   * IllegalArgumentException; the colors mirror around 0.50.
   */
  public final float[] linearStops = {
      0f, 0.08f, 0.16f, 0.25f, 0.35f, 0.43f, 0.49f, 0.50f,
      0.51f, 0.57f, 0.65f, 0.75f, 0.84f, 0.92f, 1f,
  };

  // Vertical gradient
  public final int[] verticalColors = new int[]{
      Color.argb(0, 3, 0, 0),
      Color.argb(0, 3, 0, 0),
      Color.argb(180, 3, 0, 0),
      Color.argb(255, 2, 0, 0),
  };
  /**
   * The first two colors are equal, so the top 30% stays clear; it darkens until 68% and is fully
   * opaque at the bottom.
   */
  public final float[] verticalStops = new float[]{0f, 0.30f, 0.68f, 1f};

  // Radial fade from the top-right corner
  public final int[] glowColors = new int[]{
      Color.argb(100, 2, 0, 0),
      Color.argb(0, 6, 0, 0),
  };

  // Radial fade from the top-left corner
  public final int[] edgeColors = new int[]{
      Color.argb(200, 2, 0, 0),
      Color.argb(0, 6, 0, 0),
  };

  @Override
  public void draw(Canvas canvas) {
    final Rect bounds = getBounds();

    final float w = bounds.width();
    final float h = bounds.height();

    // The shader is cleared so the flat fill color is used, not the previous draw's last shader.
    paint.setShader(null);
    paint.setColor(fillColor);
    canvas.drawRect(bounds, paint);

    // The diagonal line is centered on (p1x, p1y), so the peak stop sits there. For w=1000 and
    // h=500 the line runs from (-250,-1050) to (1950,1150) and peaks at (850,50).
    final float p1x = 0.85f * w;
    final float p1y = 0.10f * h;
    final float len = 1.10f * w;

    paint.setShader(new LinearGradient(p1x - len, p1y - len, p1x + len, p1y + len, linearColors, linearStops, Shader.TileMode.CLAMP));
    canvas.drawRect(bounds, paint);

    paint.setShader(new LinearGradient(0f, 0f, 0f, h, verticalColors, verticalStops, Shader.TileMode.CLAMP));
    canvas.drawRect(bounds, paint);

    // Centered on the top-right corner with radius 0.65w, e.g. 650 for w=1000; its alpha falls
    // from 100 to 0.
    paint.setShader(new RadialGradient(w, 0f, 0.65f * w, glowColors, new float[]{0f, 1f}, Shader.TileMode.CLAMP));
    canvas.drawRect(bounds, paint);

    // Centered on the top-left corner with radius p1x, i.e. 0.85w.
    paint.setShader(new RadialGradient(0f, 0f, p1x, edgeColors, new float[]{0f, 1f}, Shader.TileMode.CLAMP));
    canvas.drawRect(bounds, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    // TRANSLUCENT tells callers the drawable may not cover its bounds opaquely.
    return PixelFormat.TRANSLUCENT;
  }
}
