/*
 * Lazily supplies the three pieces that a view model lookup scoped to the host activity needs,
 * chosen by kind.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of a screen's activity-shared view model (AccountInfoFragment's PlayerViewModel):
 * kind 0 gives the host activity's view-model store, 1 its default creation extras, 2 its default
 * factory.
 */
public final class ViewModelFactoryLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ViewModelFactoryLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 0 and 1, not only 2, returns the factory. requireActivity throws
        // IllegalStateException while the fragment is detached, so invoke only after attach.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
