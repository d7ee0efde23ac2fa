/*
 * A listener on a screen's SwipeRefreshLayout. onRefresh casts target to the type of the screen
 * that kind names and acts on it; any kind it does not handle throws an IllegalStateException.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;

/**
 * A screen's pull-to-refresh; kind names the screen. Kind 10, the settings screen: the pull reloads its
 * stream settings (PlayerViewModel.loadSettings, as the screen does when its view is created).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout swipeRefresh;
    public final int kind;
    public final Object target;

    public RefreshListener(SwipeRefreshLayout swipeRefresh, int kind, Object target) {
        this.swipeRefresh = swipeRefresh;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // For kind 10, target must be a SettingsFragment, or the cast fails with
        // ClassCastException.
        if (kind == 10) {
            ((SettingsFragment) target).getViewModel().loadSettings();
            return;
        }
        throw new IllegalStateException("RefreshListener kind " + kind + ": its screen is not in the build");
    }
}
