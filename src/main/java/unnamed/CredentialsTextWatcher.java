/*
 * Only afterTextChanged acts: after every edit to either field, it asks the delegate to recompute
 * the submit button's state. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the sign-in screen's login (field 0) or password (field 1) and updates its submit button. */
public final class CredentialsTextWatcher implements TextWatcher {
    public final FragmentViewDelegate delegate;
    public final int field;

    public CredentialsTextWatcher(FragmentViewDelegate delegate, int field) {
        this.delegate = delegate;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Runs after the edit has been applied, so the delegate sees the field's new contents.
        // Both fields trigger the same reaction.
        delegate.updateButtonState();
    }
}
