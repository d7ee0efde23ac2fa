/*
 * Lets one class stand in for several lazy view-model suppliers. invoke switches on kind: kinds 0
 * to 2 read from the host activity, and every other kind returns the fragment itself.
 * requireActivity throws when the fragment is detached, so the first three kinds work only while
 * it is attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * The producers of MenuShareInviteFragment's view models: kinds 0-2 are those of the
 * activity-shared PlayerViewModel (the host activity's view-model store, default creation extras,
 * default factory); kind 3 gives the owner of the screen's own CredentialsViewModel, the fragment.
 */
public final class ShareInviteFactory implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ShareInviteFactory(Fragment fragment, int kind) {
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
