/*
 * Forwards layout changes to a LayoutVisibilityCallback, calling onViewVisible with the stored
 * view whenever a layout pass finds that view VISIBLE.
 */
package unnamed;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final LayoutVisibilityCallback owner;
    public final View view;

    public VisibilityLayoutListener(LayoutVisibilityCallback owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Checks the stored view, not the view argument, so the listener may be attached to
        // another view.
        View target = this.view;
        // Only a visible view is handed on after a layout pass
        if (target.getVisibility() == 0) {
            owner.onViewVisible(target);
        }
    }
}
