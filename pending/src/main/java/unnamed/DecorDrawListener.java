/*
 * Attaches one draw listener to the decor view of each activity passed to onResult. A weakly keyed
 * set records which activities already have a listener, so repeat calls add nothing. Setting
 * disabled stops any further attachments.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.fragment.app.FragmentActivity;

public final class DecorDrawListener implements ResultCallback3 {
    public final Set attachedWindows;
    public volatile boolean disabled;

    public DecorDrawListener() {
        this.attachedWindows = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override
    public final void onResult(FragmentActivity activity) {
        if (this.disabled || !this.attachedWindows.add(activity)) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        view.getViewTreeObserver().addOnDrawListener(new WindowDrawListener(this, view));
    }
}
