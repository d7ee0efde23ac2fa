/*
 * On show, a bottom sheet dialog goes straight to its expanded state; any other dialog passes
 * through untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Show listener of the bottom sheet dialog fragments (kind = the fragment): once shown, the sheet
 * opens fully expanded, skipping the collapsed state.
 */
public final class DialogOnShowListener implements DialogInterface.OnShowListener {
    public final int kind;

    public DialogOnShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            // With collapsing skipped, a drag down from expanded hides the sheet rather than
            // leaving it half open.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
