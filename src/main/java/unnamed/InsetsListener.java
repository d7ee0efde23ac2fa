/*
 * Pads the view on all four sides by the system-bar and display-cutout insets together. kind and
 * target are stored, but the padding does not depend on them.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen drawn edge to edge clear of the system bars: the view it is set on gets the bars'
 * insets as padding. {@code target} is the screen it belongs to.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public InsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The compat conversion lets a single typed query combine both inset kinds. For a 24-pixel
        // status bar and a 48-pixel navigation bar, the padding becomes 24 at the top and 48 at
        // the bottom.
        Insets bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
