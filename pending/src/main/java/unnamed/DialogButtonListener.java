package unnamed;

import android.view.View;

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
                TrackTypeList trackTypes = TrackSelectionDialog.TYPE_SET_SINGLE;
                trackSelectionDialog.closeDialog(false, false);
                return;
            default:
                TrackTypeList types = TrackSelectionDialog.TYPE_SET_SINGLE;
                // -1 is the positive button
                trackSelectionDialog.selectionCallback.onClick(trackSelectionDialog.shownDialog, -1);
                trackSelectionDialog.closeDialog(false, false);
                return;
        }
    }
}
