/*
 * Supplies a view-model store owner by looking up a back-stack entry through the fragment's nav
 * controller: kind 9 resolves the start details destination, and every other kind resolves the
 * start destination.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;

/**
 * The owner of the start screens' view models: the back-stack entry of the start screen, so that
 * its genre and profile pickers (kinds 7 and 8) share the start screen's (kind 6) view model, and
 * of the start details screen for its season picker (kind 9).
 */
public final class OwnerSupplier implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public OwnerSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // invoke needs that destination on the back stack; getBackStackEntry throws
        // IllegalArgumentException when it is absent.
        int destination = kind == 9 ? R.id.startDetailsFragment : R.id.startFragment;
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destination);
    }
}
