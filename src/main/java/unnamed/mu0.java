/*
 * Tints a color that matches the theme surface color with the theme's elevation overlay color,
 * more strongly for higher elevation, then adds a faint accent color, keeping the input's alpha.
 * The constructor reads the theme attributes and screen density once. a(color, elevation) uses
 * them and returns other colors unchanged, as it does when the overlay is disabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

// Накладывает цвет оверлея высоты на цвет поверхности темы.
public final class mu0 {
    /**
     * Math.round(5.1...) is 5, the alpha out of 255 given to the accent color.
     */
    public static final int f = (int) Math.round(5.1000000000000005);
    /**
     * As read in the constructor, a holds the enabled flag, b the overlay color, c the accent
     * color, d the surface color and e the density; missing colors become 0.
     */
    public final int c;
    public final int b;
    public final float e;
    public final int d;
    public final boolean a;

    public mu0(Context context) {
        boolean value = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        Integer colorQ = MaterialColors.getColorOrNull(context, R.attr.elevationOverlayColor);
        int intValue = colorQ != null ? colorQ.intValue() : 0;
        Integer colorQ2 = MaterialColors.getColorOrNull(context, R.attr.elevationOverlayAccentColor);
        int intValue2 = colorQ2 != null ? colorQ2.intValue() : 0;
        Integer colorQ3 = MaterialColors.getColorOrNull(context, R.attr.colorSurface);
        int intValue3 = colorQ3 != null ? colorQ3.intValue() : 0;
        float density = context.getResources().getDisplayMetrics().density;
        this.a = value;
        this.b = intValue;
        this.c = intValue2;
        this.d = intValue3;
        this.e = density;
    }

    public final int a(int color, float elevation) {
        if (!this.a) return color;

        // Оверлей применяется только к цвету поверхности темы (без учёта альфы).
        boolean matchesSurface = ColorUtils.setAlphaComponent(color, 255) == this.d;
        if (!matchesSurface) return color;

        float alpha;
        float density = this.e;
        if (density <= 0.0f || elevation <= 0.0f) {
            alpha = 0.0f;
        } else {
            // Elevation is divided by density first. With density 2 and elevation 8, log1p(4) is
            // about 1.609, giving (7.24 + 2) / 100 = 0.0924. Zero density or elevation gives 0,
            // and the result is capped at 1.
            alpha = Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2.0f) / 100.0f, 1.0f);
        }

        // Исходная альфа цвета восстанавливается в конце.
        int currentAlpha = Color.alpha(color);
        int baseColor = ColorUtils.setAlphaComponent(color, 255);
        // Накладываем цвет оверлея на непрозрачный цвет поверхности.
        int surfaceOverlaid = MaterialColors.layer(baseColor, this.b, alpha);

        // При ненулевой высоте дополнительно накладываем полупрозрачный акцентный цвет.
        if (alpha > 0.0f) {
            int overlayColor = this.c;
            // A 0 accent, which is also what a missing attribute resolves to, skips this step.
            if (overlayColor != 0) {
                int overlayColorWithAlpha = ColorUtils.setAlphaComponent(overlayColor, mu0.f);
                surfaceOverlaid = ColorUtils.compositeColors(overlayColorWithAlpha, surfaceOverlaid);
            }
        }

        return ColorUtils.setAlphaComponent(surfaceOverlaid, currentAlpha);
    }
}
