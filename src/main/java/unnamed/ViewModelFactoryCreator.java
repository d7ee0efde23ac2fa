/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models when their store owner is
 * held in a Lazy. Reading the lazy in invoke resolves the owner on first use. An owner that has a
 * default factory supplies it; any other owner falls back to the fragment's factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view models whose owner comes from a lazy value: the
 * owner's default factory, or the fragment's own when the owner has none.
 */
public final class ViewModelFactoryCreator implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public ViewModelFactoryCreator(Fragment fragment, int kind, Lazy owner) {
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object storeOwner = owner.getValue();
        // An owner that is a Fragment or a ComponentActivity has a default factory and wins here,
        // while a bare ViewModelStoreOwner does not.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
