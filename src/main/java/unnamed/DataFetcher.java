/*
 * Both helpers look up the activity's content view and show a snackbar on it. When that view is
 * not found, or the text is null, nothing is shown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Messages shown on a screen. */
public final class DataFetcher {
    private DataFetcher() {
    }

    /**
     * Shows the string resource {@code messageRes} in a snackbar on the activity's content;
     * {@code mask} bit 4 keeps it up longer.
     */
    public static void showSnackbarResource(int messageRes, int mask, Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // Only bit 4 of mask is read. Mask 4 or 5 gives a long snackbar, and mask 0 or 1 a
            // short one.
            Snackbar.make(content, messageRes, (mask & 4) != 0 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Shows {@code message} in a snackbar on the activity's content, as showSnackbarResource does. */
    public static void showSnackbarText(String message, int mask, Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null && message != null) {
            Snackbar.make(content, message, (mask & 4) != 0 ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        }
    }
}
