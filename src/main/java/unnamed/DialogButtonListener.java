/*
 * Click listener for TrackSelectionDialog buttons whose behavior is picked by kind. A kind of 0
 * only dismisses the dialog. Any other value first reports a positive-button click to the dialog's
 * selectionCallback and then dismisses it.
 */
package unnamed;

import android.view.View;

import com.google.common.collect.ImmutableList;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final TrackSelectionDialog dialog;

    public DialogButtonListener(TrackSelectionDialog trackSelectionDialog, int i) {
        kind = i;
        dialog = trackSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        TrackSelectionDialog trackSelectionDialog = dialog;
        switch (i) {
            case 0:
                ImmutableList trackTypes = TrackSelectionDialog.TYPE_SET_SINGLE;
                trackSelectionDialog.dismiss();
                return;
            default:
                ImmutableList types = TrackSelectionDialog.TYPE_SET_SINGLE;
                // -1 is the positive button
                trackSelectionDialog.selectionCallback.onClick(trackSelectionDialog.getDialog(), -1);
                trackSelectionDialog.dismiss();
                return;
        }
    }
}
