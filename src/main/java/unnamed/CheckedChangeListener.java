/*
 * Copies the purchase option tagged on the newly checked toggle button into the billing view
 * model's selection.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/**
 * The plan toggle of the billing screen's terms block: each button carries its plan option as tag,
 * and the checked one becomes the view model's selected option.
 */
public final class CheckedChangeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BillingActivity activity;

    public CheckedChangeListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The listener also fires for the button losing its check; skipping those keeps the new
        // choice.
        if (!isChecked) {
            return;
        }
        View button = group.findViewById(checkedId);
        // An id outside the group or a button without a PurchaseOption tag leaves the selection
        // unchanged.
        if (button != null && button.getTag() instanceof PurchaseOption) {
            activity.getViewModel().selectedOption = (PurchaseOption) button.getTag();
        }
    }
}
