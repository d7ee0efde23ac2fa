/*
 * Applies the top and bottom system-window insets as padding on the view it is attached to,
 * keeping the left and right padding unchanged. The same pair is stored in ButtonText.insets for
 * other code to read. Only kind 0 exists; any other kind throws when insets arrive.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import kotlin.Pair;

/**
 * Window insets listener of the sign-in screen (kind 0): records the system-bar insets in
 * ButtonText.insets and pads the screen's container by them.
 */
public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public InsetsApplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The status bar height of the view's resources, in pixels; 0 when it has none. */
    public static int statusBarHeight(View view) {
        // Looks the dimension up by name in the platform package. getIdentifier returns 0 when
        // there is no such dimension, and that case gives 0 pixels.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (kind != 0) {
            throw new IllegalStateException("InsetsApplier kind " + kind);
        }
        int top = insets.getSystemWindowInsetTop();
        int bottom = insets.getSystemWindowInsetBottom();
        ButtonText.insets = new Pair<>(top, bottom);
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // The insets are returned as they came, not consumed, so child views still receive them.
        return insets;
    }
}
