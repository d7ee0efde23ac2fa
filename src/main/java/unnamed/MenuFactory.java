/*
 * Kind and fragment are fixed when the delegate is built, and each invoke() reads the activity
 * again, so it runs only when a view model is requested.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the menu screen's view models (MenuFragment): kinds 0-2 give the host
 * activity's view-model store, default creation extras and default factory (the view model the
 * activity shares with its screens), kind 3 the fragment itself as the owner of its own view models.
 */
public final class MenuFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public MenuFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind but 0 to 2 returns the fragment; requireActivity() throws while the fragment
        // has no activity.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
