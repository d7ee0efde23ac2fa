package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import tv.torrovo.downloads.SettingsDownloadsFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsProtectedFragment;
import androidx.lifecycle.LifecycleKt;
import androidx.fragment.app.Fragment;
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
                DownloadTracker downloadTracker = downloadsFragment.downloadTracker;
                if (downloadTracker == null) {
                    Objects2.throwUninitialized("downloadTracker");
                    throw null;
                }
                downloadTracker.manager.setRequirement(isChecked ? new NetworkRequirement(2) : new NetworkRequirement(1));
                SharedPreferences.Editor editor = downloadsFragment.requirePreferences().edit();
                editor.putBoolean("download_wifi_only_setting", isChecked);
                editor.apply();
                return;
            }
            default:
                ContentViewModel viewModel = ((SettingsProtectedFragment) fragment).getViewModel();
                viewModel.resetState();
                BuildersKt.launch(LifecycleKt.getCoroutineScope(viewModel.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncTrigger(isChecked, null));
                return;
        }
    }
}
