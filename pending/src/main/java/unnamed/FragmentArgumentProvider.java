package unnamed;

import android.os.Bundle;

import tv.evrodor.kartinatv.vod.mediateka.fragment.MediatekaFragment;

public final class FragmentArgumentProvider implements ValueFactory {
    public final int kind;
    public final MediatekaFragment fragment;

    public FragmentArgumentProvider(MediatekaFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object provideArguments() {
        int i = this.kind;
        MediatekaFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle arguments = fragment.arguments;
                if (arguments == null) {
                    ExceptionHelper.throwIllegalState(fragment, " has null arguments", "Fragment ");
                    arguments = null;
                }
                return arguments;
            default:
                return NavigationUtils.findNavController(fragment).state.getBackStackEntry(R.id.startFragment);
        }
    }
}
