/*
 * The kinds come in two triples with the same three answers, one triple per view model, so both
 * view models land in the activity's store.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the my-list screen's view models: kinds 0, 1 and 2 (the collection view model)
 * and 3, 4 and 5 (the player view model) give the activity's view-model store, creation extras and
 * factory, so those view models are shared with the activity; kind 6 gives the fragment itself, the
 * owner of its own view model.
 */
public final class MyListFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public MyListFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // invoke() reads the activity on each call, and requireActivity() throws if the fragment
        // is detached when a view model is first requested.
        switch (kind) {
            case 0:
            case 3:
                return fragment.requireActivity().getViewModelStore();
            case 1:
            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
            case 5:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Kind 6, and any number above 5, returns the fragment itself.
            default:
                return fragment;
        }
    }
}
