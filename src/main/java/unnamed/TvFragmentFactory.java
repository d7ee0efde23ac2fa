/*
 * Supplies the activity-scoped pieces a view-model lookup needs, chosen by kind modulo 3.
 * Remainder 0 gives the view-model store, 1 the creation extras and 2 the factory; for example
 * kind 4 gives 4 % 3 = 1, the creation extras. requireActivity throws IllegalStateException if the
 * fragment is not attached, so invoke must run while it is attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the TV screen's view models, all shared with the activity: in each group of
 * three kinds (0-2, 3-5, 6-8) the first gives the activity's view-model store, the second its
 * creation extras and the third its factory.
 */
public final class TvFragmentFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public TvFragmentFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind % 3) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
