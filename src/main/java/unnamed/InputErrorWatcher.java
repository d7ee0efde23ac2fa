/*
 * Validates the login field again after every edit and puts the result on its layout.
 * validateInput is called with false as its second argument, and its answer becomes the error, so
 * a null answer clears the error.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;

/**
 * The request screen's input watcher (the request-code mode of the pending SwitchingTextWatcher):
 * each change shows validateInput's error without the blank and e-mail checks, or clears it.
 */
public final class InputErrorWatcher implements TextWatcher {
    public final RequestCodeSetupAccountFragment fragment;

    public InputErrorWatcher(RequestCodeSetupAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the text "null" instead of failing.
        fragment.binding4.loginLayout.setError(fragment.validateInput(String.valueOf(s), false));
    }

    /**
     * Only the finished edit matters, so the before-change and on-change callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
