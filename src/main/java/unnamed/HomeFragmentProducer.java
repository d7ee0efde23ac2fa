package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the home screen's view models: kinds 0, 1 and 2 give the activity's
 * view-model store, creation extras and factory (view models shared with the activity); kind 3
 * gives the fragment itself, the owner of its own view models.
 */
public final class HomeFragmentProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public HomeFragmentProducer(Fragment fragment, int kind) {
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
