/*
 * Lazy value supplier for a MediatekaFragment. Kind 0 returns the fragment's arguments Bundle and
 * throws IllegalStateException when there is none; any other kind returns the navigation
 * back-stack entry for the mediateka destination.
 */
package unnamed;

import android.os.Bundle;

import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaFragment;
import kotlin.jvm.functions.Function0;
import tv.evrodor.kartinatv.R;

public final class FragmentArgumentProvider implements Function0<Object> {
    public final int kind;
    public final MediatekaFragment fragment;

    public FragmentArgumentProvider(MediatekaFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MediatekaFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            default:
                // Finds the fragment's NavController, then looks up the entry by its destination
                // id.
                return NavigationUtils.findNavController(fragment).getBackStackEntry(R.id.mediatekaFragment);
        }
    }
}
