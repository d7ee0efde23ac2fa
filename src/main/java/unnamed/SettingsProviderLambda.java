/*
 * Supplies the hosting activity's ViewModel parts to SettingsProtectedFragment. Mode 0 gives the
 * activity's ViewModelStore, mode 1 its default creation extras, and any other mode its default
 * factory, so view models made with them are scoped to the activity. Each call goes through
 * requireActivity, which throws when the fragment has no activity.
 */
package unnamed;

import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SettingsProviderLambda extends Lambda implements Function0 {
    public final int mode;
    public final SettingsProtectedFragment fragment;

    public SettingsProviderLambda(SettingsProtectedFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
