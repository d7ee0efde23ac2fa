package unnamed;

import android.view.View;

/**
 * Predicate over views: accept returns whether a given View meets the implementer's condition.
 */
public interface ViewFilter {
    boolean accept(View view);
}
