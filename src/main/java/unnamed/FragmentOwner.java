/*
 * Returns the fragment's current arguments each time it is invoked and throws
 * IllegalStateException, naming the fragment, when there are none; the stored kind never changes
 * the result.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/** The arguments of a fragment, for its navigation arguments (navArgs): absent ones are an error. */
public final class FragmentOwner implements Function0<Bundle> {
    public final int kind;
    public final Fragment fragment;

    public FragmentOwner(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        // Read on every call, so arguments set after construction are seen.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
