package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

import tv.evrodor.kartinatv.main.activity.BillingActivity;

/**
 * The payment period toggle of the billing screen's terms block: the checked period's button text
 * becomes the terms price shown beside it.
 */
public final class CheckedChangeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BillingActivity activity;

    public CheckedChangeListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked || activity.binding == null) {
            return;
        }
        android.view.View button = group.findViewById(checkedId);
        if (button instanceof android.widget.TextView) {
            activity.binding.productTerms.price.setText(((android.widget.TextView) button).getText());
        }
    }
}
