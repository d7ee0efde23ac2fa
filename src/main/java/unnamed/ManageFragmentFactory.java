/*
 * Each instance is one lazy producer, chosen by kind, whose value is read again each time invoke
 * runs. Kinds 0 to 2 call requireActivity, which throws IllegalStateException when the fragment is
 * not attached. Any kind other than 0, 1 and 2 returns the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the channel management screen's view models. Kinds 0-2 serve the channel list
 * model shared with the activity (its view-model store, creation extras and factory); kind 3 gives
 * the owner of the management model, the fragment itself.
 */
public final class ManageFragmentFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ManageFragmentFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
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
