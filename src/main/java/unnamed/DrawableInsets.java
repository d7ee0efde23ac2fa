/*
 * Static helper returning a drawable's optical insets through Drawable.getOpticalInsets, which
 * needs API 29.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

public abstract class DrawableInsets {

    public static Insets opticalInsets(Drawable drawable) {
        return drawable.getOpticalInsets();
    }
}
