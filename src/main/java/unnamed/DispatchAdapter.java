/*
 * A MediaSessionService listener that carries a kind number and a target object, both fixed at
 * construction and exposed as final fields. target is typed Object, so any receiver can be stored
 * in it.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

/**
 * Callback object whose kind picks what it does for its target. Kind 4: the listener of the
 * player service (target), told when the system does not let the service go to the foreground.
 */
public final class DispatchAdapter implements MediaSessionService.Listener {
    public final int kind;
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onForegroundServiceStartNotAllowedException() {
        throw new IllegalStateException("DispatchAdapter(" + kind + ").onForegroundServiceStartNotAllowedException: what the service does then is not known");
    }
}
