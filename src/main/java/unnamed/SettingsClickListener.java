/*
 * One listener class serves two buttons, and the kind given at construction picks the branch in
 * onClick. Kind 0 navigates up through the fragment's nav controller. Any other kind builds a
 * confirmation dialog whose positive button carries RemoveAllDownloadsClickListener, so nothing is
 * removed until the user confirms.
 */
package unnamed;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.navigation.fragment.FragmentKt;

import tv.evrodor.kartinatv.R;
import tv.torrovo.downloads.SettingsDownloadsFragment;

/**
 * Clicks of the download settings screen: kind 0 is its back button (back to the previous screen),
 * kind 1 its "remove all" button, which asks first and removes every download on confirmation
 * (RemoveAllDownloadsClickListener).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsDownloadsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsDownloadsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            FragmentKt.findNavController(fragment).navigateUp();
            // Returning here keeps the back click from also opening the dialog.
            return;
        }
        new MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(R.string.downloads_remove_all_question)
                .setPositiveButton(R.string.downloads_remove_all_confirm, new RemoveAllDownloadsClickListener(fragment))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
