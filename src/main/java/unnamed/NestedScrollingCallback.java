/*
 * Callbacks for a nested scroll: a start check that says whether to join, acceptance, pre-scroll
 * and scroll with consumed distances, and stop, each with a type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallback {
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);
}
