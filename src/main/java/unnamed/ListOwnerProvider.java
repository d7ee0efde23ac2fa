/*
 * Looks up a navigation back-stack entry to serve as a view-model owner, resolving it from the
 * fragment's NavController on every call.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;

/**
 * The owner of the mediateka pickers' view models: kind 2 (the category picker) the back-stack
 * entry of the mediateka screen, whose view model it shares; kind 3 (the season picker) that of
 * the mediateka details screen.
 */
public final class ListOwnerProvider implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public ListOwnerProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Only kind 2 maps to the mediateka destination; every other kind maps to the details
        // destination. getBackStackEntry throws IllegalArgumentException when that destination is
        // not on the back stack.
        int destination = kind == 2 ? R.id.mediatekaFragment : R.id.mediatekaDetailsFragment;
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destination);
    }
}
