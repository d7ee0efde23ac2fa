/*
 * Gives screens one static call that hides their progress view. A layout without a view of that id
 * is left as it is.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** A screen with a loading indicator (the view with id android:id/progress in its layout). */
public interface LoadingView {
    /** Hides the screen's loading indicator once its content is shown. */
    static void hide(Activity activity) {
        View progress = activity.findViewById(android.R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
