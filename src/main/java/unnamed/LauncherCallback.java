/*
 * Reacts to back presses through androidx's OnBackPressedCallback, either by forwarding each press
 * to a given function or by recording a host and kind. The function constructor leaves host null
 * and kind -1; the kind constructor accepts only kind 2 and always starts enabled.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;

/**
 * A back-press callback. Made with a function, it hands each back press to that function (as
 * OnBackPressedDispatcher's addCallback does). Made with a kind, the kind selects what it is for:
 * kind 2 is MainActivity's own callback, which the code shows created but never what a back press
 * does with it.
 */
public final class LauncherCallback extends OnBackPressedCallback {
    public final Object host;
    public final int kind;
    public final Function1 onBackPressed;

    public LauncherCallback(boolean enabled, Function1 onBackPressed) {
        super(enabled);
        this.host = null;
        this.kind = -1;
        this.onBackPressed = onBackPressed;
    }

    public LauncherCallback(Object host, int kind) {
        super(true);
        // Any kind other than 2 fails here, at construction, not at the first back press.
        if (kind != 2) {
            throw new IllegalStateException("LauncherCallback kind " + kind + " is unknown");
        }
        this.host = host;
        this.kind = kind;
        this.onBackPressed = null;
    }

    @Override
    public void handleOnBackPressed() {
        if (onBackPressed != null) {
            // The function receives this callback itself, so it can call setEnabled or remove on
            // it.
            onBackPressed.invoke(this);
            return;
        }
        throw new IllegalStateException("LauncherCallback kind " + kind + ": the back-press work is unknown");
    }
}
