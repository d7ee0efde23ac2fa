/*
 * Holds the sign-in screen's views as fields, and getRoot returns the ConstraintLayout root for
 * RootViewProvider.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** The views of the sign-in screen (layout fragment_authorization) that FragmentViewDelegate kind 0 uses. */
public final class AuthorizationBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final MaterialButton submitButton;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
     * references together.
     */
    public final Group credentialsGroup;
    public final AppCompatTextView helpText;
    /**
     * The login and password fields are TextInputLayouts, so their text comes through each
     * layout's EditText, which may be null.
     */
    public final TextInputLayout loginInput;
    public final AppCompatImageView logoImage;
    /** The root again, as the view that takes the window insets. */
    public final ConstraintLayout container;
    public final TextInputLayout passwordInput;
    public final AppCompatTextView linkText;

    /**
     * Only stores the views given in parameter order. Nothing is inflated or checked here.
     */
    public AuthorizationBinding(ConstraintLayout root, MaterialButton submitButton, Group credentialsGroup,
            AppCompatTextView helpText, TextInputLayout loginInput, AppCompatImageView logoImage,
            ConstraintLayout container, TextInputLayout passwordInput, AppCompatTextView linkText) {
        this.root = root;
        this.submitButton = submitButton;
        this.credentialsGroup = credentialsGroup;
        this.helpText = helpText;
        this.loginInput = loginInput;
        this.logoImage = logoImage;
        this.container = container;
        this.passwordInput = passwordInput;
        this.linkText = linkText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
