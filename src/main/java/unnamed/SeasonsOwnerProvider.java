/*
 * A Function0 whose answer depends on kind. Kind 0 returns the fragment's arguments bundle. Any
 * other kind looks up the navigation back-stack entry of the details destination.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaDetailsFragment;

/**
 * What the mediateka details screen's delegates are built from: kind 0 its arguments, any other
 * kind the owner of its view model, its back-stack entry (shared with its season picker).
 */
public final class SeasonsOwnerProvider implements Function0<Object> {
    public final MediatekaDetailsFragment fragment;
    public final int kind;

    public SeasonsOwnerProvider(MediatekaDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            return fragment.requireArguments();
        }
        // getBackStackEntry throws IllegalArgumentException when that destination is not on the
        // back stack, so invoke only while the details screen is there.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.mediatekaDetailsFragment);
    }
}
