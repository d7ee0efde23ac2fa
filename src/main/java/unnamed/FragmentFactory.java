/*
 * Supplies, on demand, the part of a view-model owner chosen by kind. Every call reads the
 * fragment's current activity instead of caching it, so the activity-shared kinds have to run
 * while the fragment is attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the EPG playlist screen's view models. Kinds 0-2 and 3-5 serve the view models
 * shared with the activity: in each group the first gives the activity's view-model store, the
 * second its creation extras and the third its factory. Kind 6 gives the owner of the channel
 * search model, the fragment itself, so that model's saved state holds the screen's arguments.
 */
public final class FragmentFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FragmentFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Returning the fragment scopes that model to the fragment, so it is cleared along with
        // the fragment.
        if (kind == 6) {
            return fragment;
        }
        // kind % 3 maps 0 and 3 to the store, 1 and 4 to the extras, and 2 and 5 to the factory;
        // e.g. kind 4 gives 4 % 3 = 1, the activity's creation extras.
        switch (kind % 3) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
