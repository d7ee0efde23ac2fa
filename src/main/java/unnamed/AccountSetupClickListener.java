/*
 * Handles clicks on the request-code account setup screen, with the action chosen by type. Type 0
 * cancels the fragment's current request. Any other type validates the typed login and then checks
 * the agreement checkbox. Only when both pass does it show progress on the submit button and start
 * the request through the fragment's RequestViewModel. Each failed check shows its error in the UI
 * and stops without sending anything.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;

public final class AccountSetupClickListener implements View.OnClickListener {

    public final int type;
    public final RequestCodeSetupAccountFragment fragment;

    public AccountSetupClickListener(RequestCodeSetupAccountFragment requestCodeSetupAccountFragment, int i) {
        this.type = i;
        this.fragment = requestCodeSetupAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextInputLayout textInputLayout;
        String errorMessage;
        int i = this.type;
        RequestCodeSetupAccountFragment requestCodeSetupAccountFragment = this.fragment;
        switch (i) {
            case 0:
                requestCodeSetupAccountFragment.cancelRequest();
                return;
            default:
                // getClass() throws NullPointerException if binding4 is null.
                AuthSetupAccountFragmentBinding authSetupAccountFragmentBinding = requestCodeSetupAccountFragment.binding4;
                authSetupAccountFragmentBinding.getClass();
                // String.valueOf turns a null editor text into the string "null" instead of
                // failing.
                String login = String.valueOf(((TextInputEditText) authSetupAccountFragmentBinding.loginInput).getText());
                // A non-null result is the message to show, and null means the login passed.
                String validationError = requestCodeSetupAccountFragment.validateInput(login, true);
                // On failure the checkbox is not checked. The error is shown on the login field by
                // setError at the end of the method, and no request starts.
                if (validationError != null) {
                    AuthSetupAccountFragmentBinding authSetupAccountFragmentBinding2 = requestCodeSetupAccountFragment.binding4;
                    authSetupAccountFragmentBinding2.getClass();
                    textInputLayout = (TextInputLayout) authSetupAccountFragmentBinding2.loginLayout;
                    errorMessage = validationError;
                } else {
                    AuthSetupAccountFragmentBinding authSetupAccountFragmentBinding3 = requestCodeSetupAccountFragment.binding4;
                    authSetupAccountFragmentBinding3.getClass();
                    // If the agreement box is unchecked, the error text is made visible (0 is
                    // View.VISIBLE), the checkbox is tinted with a color resource, and the method
                    // returns before any request.
                    if (!((MaterialCheckBox) authSetupAccountFragmentBinding3.agreeCheckBox).isChecked()) {
                        AuthSetupAccountFragmentBinding authSetupAccountFragmentBinding4 = requestCodeSetupAccountFragment.binding4;
                        authSetupAccountFragmentBinding4.getClass();
                        ((AppCompatTextView) authSetupAccountFragmentBinding4.errorText).setVisibility(0);
                        AuthSetupAccountFragmentBinding authSetupAccountFragmentBinding5 = requestCodeSetupAccountFragment.binding4;
                        authSetupAccountFragmentBinding5.getClass();
                        ((MaterialCheckBox) authSetupAccountFragmentBinding5.agreeCheckBox).setButtonTintList(
                                ContextCompat.getColorStateList(requestCodeSetupAccountFragment.requireContext(), 2131099782));
                        return;
                    }
                    AuthSetupAccountFragmentBinding authSetupAccountFragmentBinding6 = requestCodeSetupAccountFragment.binding4;
                    authSetupAccountFragmentBinding6.getClass();
                    // Progress appears before the request starts. The lambda passed in leaves the
                    // progress options as they are.
                    DrawableButtonExtensionsKt.showProgress((MaterialButton) authSetupAccountFragmentBinding6.submitButton, progress -> Unit.INSTANCE);
                    // A case-sensitive check for "@": "a@b" gives true and "12345" gives false.
                    // The result goes to startRequest together with the login.
                    boolean containsAt = StringsKt.contains(login, "@", false);
                    ((RequestViewModel) requestCodeSetupAccountFragment.viewModel$delegate.getValue()).startRequest(login, containsAt);
                    return;
                }
                textInputLayout.setError(errorMessage);
                return;
        }
    }
}
