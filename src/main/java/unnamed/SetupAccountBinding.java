/*
 * Holds the code screen's views as final fields assigned in one constructor call, and getRoot
 * returns the ScrollView for ViewBinding-based code. The six code inputs are separate fields
 * rather than a collection, so code that needs the whole code must name each of code1 to code6.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the account-setup code screen (SetupAccountFragment, layout 0x7f0d0050): header,
 * where the code went, the six code fields, attempts left, the server's error and the resend button.
 */
public final class SetupAccountBinding implements ViewBinding {
    public final ScrollView root;
    /**
     * A nested binding, so the header's views are reached through it rather than directly.
     */
    public final IncludedHeaderBinding header;
    public final LinearLayout container;
    public final MaterialButton actionButton;
    public final AppCompatTextView attemptsText;
    public final AppCompatTextView errorText;
    /**
     * code1 to code6 share one type and follow each other in the constructor, so the argument
     * order alone decides which box holds which position of the code.
     */
    public final TextInputEditText code1;
    public final TextInputEditText code2;
    public final TextInputEditText code3;
    public final TextInputEditText code4;
    public final TextInputEditText code5;
    public final TextInputEditText code6;
    public final AppCompatTextView contactText;

    public SetupAccountBinding(ScrollView root, IncludedHeaderBinding header, LinearLayout container,
            MaterialButton actionButton, AppCompatTextView attemptsText, AppCompatTextView errorText,
            TextInputEditText code1, TextInputEditText code2, TextInputEditText code3, TextInputEditText code4,
            TextInputEditText code5, TextInputEditText code6, AppCompatTextView contactText) {
        this.root = root;
        this.header = header;
        this.container = container;
        this.actionButton = actionButton;
        this.attemptsText = attemptsText;
        this.errorText = errorText;
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.code5 = code5;
        this.code6 = code6;
        this.contactText = contactText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
