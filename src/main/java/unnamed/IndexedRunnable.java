/*
 * A runnable carrying a target whose work is chosen by kind. For kind 21 it resets the listener's
 * double-tap flag, and any other kind does nothing.
 */
package unnamed;

/** A runnable whose work is picked by kind. Kind 21: the double-tap window is over (DoubleTapGestureListener). */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 21) {
            // For this kind the target must be a DoubleTapGestureListener, or the cast throws.
            DoubleTapGestureListener listener = (DoubleTapGestureListener) target;
            listener.isDoubleTapping = false;
        }
    }
}
