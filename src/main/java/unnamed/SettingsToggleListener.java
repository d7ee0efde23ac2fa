package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import tv.torrovo.downloads.SettingsDownloadsFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.scheduler.Requirements;
import kotlin.jvm.internal.Intrinsics;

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
                if (downloadTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
                    throw null;
                }
                downloadTracker.container.setRequirements(isChecked ? new Requirements(Requirements.NETWORK_UNMETERED) : new Requirements(Requirements.NETWORK));
                SharedPreferences.Editor editor = downloadsFragment.requirePreferences().edit();
                editor.putBoolean("download_wifi_only_setting", isChecked);
                editor.apply();
                return;
            }
            default:
                // The other branch waits in pending/ (SettingsToggleListenerRest) until its screen is in the tree.
                throw new IllegalStateException("SettingsToggleListener kind " + kind + ": its screen is not in the tree (SettingsToggleListenerRest)");
        }
    }
}
