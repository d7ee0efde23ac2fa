/*
 * Holds the inflated views of the account-setup request screen so the fragment can read them as
 * fields. getRoot returns the LinearLayout passed as root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the account-setup request screen (RequestCodeSetupAccountFragment, layout
 * 0x7f0d0049): header, e-mail or phone input, terms check box with its text and error, and the
 * button that asks for the code.
 */
public final class AuthSetupAccountFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The binding of an included header layout, kept nested instead of flattened into this class.
     */
    public final IncludedHeaderBinding header;
    public final LinearLayout container;
    public final TextInputEditText loginInput;
    public final MaterialButton submitButton;
    public final TextInputLayout loginLayout;
    public final AppCompatTextView errorText;
    public final MaterialCheckBox agreeCheckBox;
    public final AppCompatTextView linkText;

    /**
     * The constructor only stores the views it is given. It neither inflates nor checks them, so a
     * null argument shows up only when that view is first used.
     */
    public AuthSetupAccountFragmentBinding(LinearLayout root, IncludedHeaderBinding header, LinearLayout container,
            TextInputEditText loginInput, MaterialButton submitButton, TextInputLayout loginLayout,
            AppCompatTextView errorText, MaterialCheckBox agreeCheckBox, AppCompatTextView linkText) {
        this.root = root;
        this.header = header;
        this.container = container;
        this.loginInput = loginInput;
        this.submitButton = submitButton;
        this.loginLayout = loginLayout;
        this.errorText = errorText;
        this.agreeCheckBox = agreeCheckBox;
        this.linkText = linkText;
    }

    @Override
    public View getRoot() {
        // Returns the view given as root, not container.
        return root;
    }
}
