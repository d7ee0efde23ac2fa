/*
 * Reads the lazy owner at each call, so the owner is only built when a store or extras are first
 * needed. Kinds are told apart by parity alone; for example, 0 and 2 act alike, as do 1 and 3.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store and creation-extras producers of a fragment's view models whose owner comes from a
 * lazy value (viewModels with an owner producer): an even kind gives the owner's view-model
 * store, an odd kind the owner's default creation extras.
 */
public final class StoreProducer implements Function0<Object> {
    public final Lazy owner;
    public final int kind;

    public StoreProducer(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The lazy value must be a ViewModelStoreOwner, since the cast requires it.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        if (kind % 2 == 0) {
            return storeOwner.getViewModelStore();
        }
        // An owner that does not provide a default factory gets empty creation extras.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
