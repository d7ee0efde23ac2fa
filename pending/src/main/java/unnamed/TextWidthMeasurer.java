/*
 * Measures a string's width and ascent with an anti-aliased TextPaint, caches both and clears
 * needsMeasure. The owner is held only weakly.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
   public final TextPaint paint;
   public float textWidth;
   public float textAscent;
   public boolean needsMeasure;
   public WeakReference owner;
   public final bh4 updater;
   public yg4 layoutInfo;

   public TextWidthMeasurer(lm owner) {
      this.paint = new TextPaint(1);
      this.updater = new bh4(this);
      this.needsMeasure = true;
      this.owner = new WeakReference((Object)null);
      this.owner = new WeakReference(owner);
   }

   public final void measure(String text) {
      TextPaint paint = this.paint;
      float width;
      if (text == null) {
         width = 0.0F;
      } else {
         width = paint.measureText((CharSequence)text, 0, text.length());
      }

      float ascent;
      if (text == null) {
         ascent = 0.0F;
      } else {
         // Font ascent is negative above the baseline, so its absolute value gives a positive
         // height. Null text yields zero for both width and ascent.
         ascent = Math.abs(paint.getFontMetrics().ascent);
      }

      this.textWidth = width;
      this.textAscent = ascent;
      this.needsMeasure = false;
   }
}
