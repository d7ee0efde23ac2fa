/*
 * Holds the parental code dialog's views in final fields, set once by the constructor and never
 * reassigned. root is the layout's top view; the other fields are the views the dialog works with.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the parental code dialog (PasswordCheckFragment): the code field (confirmLayout),
 * the repeat field shown when a new code is set (passwordLayout), the hint and the submit button.
 */
public final class PasswordCheckBinding {
    /**
     * The view to hand back as the dialog's content.
     */
    public final LinearLayout root;
    public final TextInputLayout confirmLayout;
    public final MaterialButton submitButton;
    public final TextInputLayout passwordLayout;
    public final AppCompatTextView hintView;

    /** kind is the merged binding's layout tag; this binding has one layout, so it is not kept. */
    public PasswordCheckBinding(LinearLayout root, TextInputLayout confirmLayout, MaterialButton submitButton,
            TextInputLayout passwordLayout, AppCompatTextView hintView, int kind) {
        // Only stores references; no argument is checked for null, and kind is discarded.
        this.root = root;
        this.confirmLayout = confirmLayout;
        this.submitButton = submitButton;
        this.passwordLayout = passwordLayout;
        this.hintView = hintView;
    }
}
