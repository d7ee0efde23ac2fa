/*
 * Wraps a kind and a target as a FragmentManager lifecycle callback; the constructor rejects every
 * kind but 2, so every instance is kind 2 and overrides no callback.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A multi-purpose callback whose kind selects its role. Kind 2 is the fragment lifecycle callback
 * MainActivity registers on its fragment manager; the code shows no callback it reacts to, so it
 * keeps the no-op defaults.
 */
public final class Factory extends FragmentManager.FragmentLifecycleCallbacks {
    public final int kind;
    public final Object target;

    public Factory(int kind, Object target) {
        // E.g. new Factory(0, x) throws IllegalStateException with a message that names kind 0.
        if (kind != 2) {
            throw new IllegalStateException("Factory kind " + kind + " is unknown");
        }
        this.kind = kind;
        this.target = target;
    }
}
