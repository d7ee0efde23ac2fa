/*
 * A touch listener that, for kind 1, casts its target to SearchFragmentDelegate and hides the
 * keyboard when a touch arrives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that watches touches without taking them. Kind 1 sits on the search screen's
 * overlay over the result grid: a touch there closes the keyboard, and the touch still reaches the
 * grid under it.
 */
public final class TouchInterceptor implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchInterceptor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any other kind fails on its first touch with an IllegalStateException that names the
        // kind.
        if (kind != 1) {
            throw new IllegalStateException("TouchInterceptor kind " + kind + " is unknown");
        }
        ((SearchFragmentDelegate) target).hideKeyboard();
        // Returning false leaves the event unconsumed, so other handlers and the grid under the
        // overlay can still act on it.
        return false;
    }
}
