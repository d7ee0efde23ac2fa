/*
 * Static helpers for a view's window insets: computing system-window insets into a rect,
 * forwarding insets to a listener kept in a view tag, and installing an xt4 wrapper around a cy2
 * listener, which depends on the view's existing tags.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static q05 computeInsets(View view, q05 insets, Rect rect) {
        // When q05 holds no framework insets, rect is emptied and the same object is returned;
        // otherwise the view computes the insets, fills rect, and the result is wrapped again for
        // that view.
        WindowInsets realInsets = insets.g();
        if (realInsets != null)
            return q05.h(view.computeSystemWindowInsets(realInsets, rect), view);
        else
            rect.setEmpty();
        return insets;
    }

    public static void dispatchApplyInsets(WindowInsets windowInsets, View view) {
        // Only the listener stored under tag_on_apply_window_listener is called; without that tag
        // nothing happens.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener);
        if (listener != null)
            listener.onApplyWindowInsets(view, windowInsets);
    }

    public static void setInsetsListener(View view, cy2 insetsListener) {
        xt4 newInsetsListener = null;
        if (insetsListener != null)
            newInsetsListener = new xt4(view, insetsListener);

        // Below API 30 the wrapper is also kept in a tag, and a null listener clears that tag.
        if (Build.VERSION.SDK_INT < 30)
            view.setTag(R.id.wrapped_apply_window_listener_callback, newInsetsListener);

        // With an insets animation callback tagged, the view's listener is left as it is.
        // Otherwise the new wrapper is installed, or with a null argument the tagged listener is
        // restored, which may also be null.
        if (view.getTag(R.id.tag_window_insets_animation_callback) != null)
            return;
        else if (newInsetsListener != null)
            view.setOnApplyWindowInsetsListener(newInsetsListener);
        else
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener));
    }
}
