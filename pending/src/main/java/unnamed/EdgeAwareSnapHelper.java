/*
 * RecyclerView snap helper that defers to its base class except when a linear layout shows either
 * list edge; in that case it reports no snap view. Any layout manager that is not a
 * LinearLayoutManager always gets the base behaviour.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class EdgeAwareSnapHelper extends SnapHelperBase {
    // Snapping is skipped when the first or the last item is completely visible.
    @Override
    public final View findSnapView(RecyclerLayoutManager layoutManager) {
        LinearLayoutManager linearManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearManager == null) {
            return super.findSnapView(layoutManager);
        }
        View firstView = linearManager.P0(0, linearManager.w(), true, false);
        // A missing view maps to -1, so an empty layout never counts as showing position 0.
        if ((firstView == null ? -1 : RecyclerLayoutManager.H(firstView)) != 0) {
            View lastView = linearManager.P0(linearManager.w() - 1, -1, true, false);
            if ((lastView != null ? RecyclerLayoutManager.H(lastView) : -1) == linearManager.C() - 1) {
                // Setting the manager to null is the shared signal from both edge checks. For
                // example, if the first view found is at position 0, the end of the list is never
                // checked.
                linearManager = null;
            }
        } else {
            linearManager = null;
        }
        if (linearManager != null) {
            return super.findSnapView(layoutManager);
        }
        // Returning null means no snap view, so the list is left where the user scrolled it.
        return null;
    }

    public EdgeAwareSnapHelper(int i) {
        super(i);
    }
}
