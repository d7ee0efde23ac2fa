/*
 * Flow collector for the account setup screen that reacts to two kinds of results. Kind 0 handles
 * an invite result: it shows the error and clears the code inputs, or signs in when there is no
 * error. Any other kind handles a code request result: it always clears the inputs and reports an
 * error through the error dialog helper. Null values are ignored, and emit always returns Unit.
 */
package unnamed;

import android.widget.EditText;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment;

public final class SetupAccountAction implements FlowCollector {
    public final int kind;
    public final SetupAccountFragment fragment;

    public SetupAccountAction(Object scope, SetupAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int gone = 8;
        SetupAccountFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    InviteResult result = (InviteResult) value;
                    if (result != null) {
                        String error = result.error;
                        SetupAccountBinding binding = fragment.binding;
                        // 0 is View.VISIBLE; the error text is shown only when an error came back.
                        binding.errorText.setVisibility(error != null ? 0 : gone);
                        if (error != null) {
                            for (EditText input : (ArrayList<EditText>) fragment.codeFields) {
                                input.setText("");
                                // Inputs stay enabled only while attempts remain, so once
                                // attemptsLeft reaches 0 the cleared fields lock.
                                input.setEnabled(fragment.attemptsLeft > 0);
                            }
                            SetupAccountBinding currentBinding = fragment.binding;
                            currentBinding.errorText.setText(error);
                        } else {
                            // The first commit marks its registration state SUCCESS and posts
                            // INVITE_REGISTER_SUCCESS to the share-invite dialog; here the new account
                            // signs in with the credentials the server returned, and the dialog shows.
                            SetupAccountSignIn.signIn(fragment, result);
                        }
                    }
                    return unit;
                }
            default:
                {
                    CodeRequestResult result = (CodeRequestResult) value;
                    if (result != null) {
                        String error = result.message;
                        // Unlike kind 0, the inputs are cleared here whether or not an error came
                        // back.
                        for (EditText input : (ArrayList<EditText>) fragment.codeFields) {
                            input.setText("");
                            input.setEnabled(fragment.attemptsLeft > 0);
                        }
                        SetupAccountBinding binding = fragment.binding;
                        binding.errorText.setVisibility(error != null ? 0 : gone);
                        if (error != null) {
                            // The request code depends on whether the fragment is in email or
                            // phone mode, so the error goes to the matching listener.
                            String requestCode = fragment.isEmail ? "REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR"
                                    : "REQUEST_CODE_SETUP_ACCOUNT_PHONE_ERROR";
                            SetupAccountSignIn.showError(fragment.requireActivity(), requestCode, error);
                        }
                    }
                    return unit;
                }
        }
    }
}
