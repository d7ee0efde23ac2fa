/*
 * Works like StartDetailsSupplier, but for IviDetailsFragment. Kind 0 returns the argument bundle,
 * and requireArguments throws if it is absent. Every other kind looks up the iviDetailsFragment
 * back-stack entry.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviDetailsFragment;

/**
 * What the IVI details screen's delegates are built from: kind 0 its arguments, any other kind the
 * owner of its view model, its back-stack entry.
 */
public final class StoreOwnerProvider implements Function0<Object> {
    public final IviDetailsFragment fragment;
    public final int kind;

    public StoreOwnerProvider(IviDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return fragment.requireArguments();
        }
        // Looked up on each call, and throws if that destination is not on the back stack at the
        // time.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.iviDetailsFragment);
    }
}
