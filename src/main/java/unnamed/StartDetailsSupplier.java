/*
 * A Function0 whose result depends on kind. Kind 0 returns the fragment's argument bundle, and
 * requireArguments throws if the bundle is missing. Every other kind looks up the
 * startDetailsFragment back-stack entry.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.vod.start.fragment.StartDetailsFragment;

/**
 * What the start details screen's delegates are built from: kind 0 its arguments, any other kind
 * the owner of its view model, its back-stack entry (shared with its season picker).
 */
public final class StartDetailsSupplier implements Function0<Object> {
    public final StartDetailsFragment fragment;
    public final int kind;

    public StartDetailsSupplier(StartDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return fragment.requireArguments();
        }
        // The lookup runs on each call and throws if that destination is not on the back stack at
        // the time.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.startDetailsFragment);
    }
}
