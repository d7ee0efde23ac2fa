/*
 * Resets the terms check box's tint on every change and clears the terms error when the box gets
 * checked.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;

import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;

/**
 * The terms check box of the request screen: a change gives the box back its own tint (the submit
 * click tints it as an error while unchecked) and hides the "accept the terms" error once checked.
 */
public final class CheckBoxTintListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestCodeSetupAccountFragment fragment;
    public final ColorStateList tint;

    public CheckBoxTintListener(RequestCodeSetupAccountFragment fragment, ColorStateList tint) {
        this.fragment = fragment;
        this.tint = tint;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The tint is restored on unchecking too, so the error tint lasts only until the next
        // change.
        fragment.binding4.agreeCheckBox.setButtonTintList(tint);
        // Unchecking leaves the error text as it is.
        if (checked) {
            fragment.binding4.errorText.setVisibility(View.GONE);
        }
    }
}
