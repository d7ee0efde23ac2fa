/*
 * Text watcher attached to one of the dialog's two fields. Every edit makes the fragment
 * re-evaluate its submit button, whichever field changed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import tv.evrodor.kartinatv.menu.fragment.PasswordCheckFragment;

/** Re-evaluates the parental code dialog's submit button after an edit of field 0 (code) or 1 (repeat). */
public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordCheckFragment fragment;
    /**
     * Records which field the watcher belongs to; the callbacks below do not read it.
     */
    public final int field;

    public PasswordTextWatcher(PasswordCheckFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the edit is applied, so the fragment sees the new text.
        fragment.updateSubmitButton();
    }
}
