/*
 * A switch listener shared by two settings screens and chosen by kind. Kind 0 sets the download
 * network requirement on the downloads fragment's tracker and saves the choice in its preferences.
 * Any other kind launches a coroutine in the protected fragment's view lifecycle scope, handing it
 * the new checked state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import tv.torrovo.downloads.SettingsDownloadsFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.scheduler.Requirements;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Fragment owner;

    public SettingsToggleListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Fragment fragment = this.owner;
        switch (kind) {
            case 0: {
                SettingsDownloadsFragment downloadsFragment = (SettingsDownloadsFragment) fragment;
                ChannelStore downloadTracker = downloadsFragment.downloadTracker;
                // The throw fires if the tracker was never assigned, so the toggle must not be
                // delivered before the fragment sets it.
                if (downloadTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
                    throw null;
                }
                // Checked restricts downloads to unmetered networks and unchecked allows any
                // network; the same boolean is saved under "download_wifi_only_setting".
                downloadTracker.container.setRequirements(isChecked ? new Requirements(Requirements.NETWORK_UNMETERED) : new Requirements(Requirements.NETWORK));
                SharedPreferences.Editor editor = downloadsFragment.requirePreferences().edit();
                editor.putBoolean("download_wifi_only_setting", isChecked);
                editor.apply();
                return;
            }
            default:
                // getViewLifecycleOwner throws when the fragment has no view, so this branch needs
                // the view to exist.
                LifecycleOwner viewModel = ((SettingsProtectedFragment) fragment).getViewLifecycleOwner();
                viewModel.getLifecycle();
                // The view lifecycle's scope cancels the coroutine when the fragment's view is
                // destroyed.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(viewModel.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncTrigger(isChecked));
                return;
        }
    }
}
