/*
 * On each invoke, returns either the season picker's arguments or the navigation back-stack entry
 * of the IVI details screen.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviSeasonPickerFragment;

/**
 * What the IVI season picker's delegates are built from: kind 0 its arguments, any other kind the
 * owner of the details' view model it shares, the details screen's back-stack entry.
 */
public final class ArgsOwnerProvider implements Function0<Object> {
    public final IviSeasonPickerFragment fragment;
    public final int kind;

    public ArgsOwnerProvider(IviSeasonPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return fragment.requireArguments();
        }
        // getBackStackEntry throws IllegalArgumentException when that destination is not on the
        // back stack, so the picker must be opened from the details screen.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.iviDetailsFragment);
    }
}
