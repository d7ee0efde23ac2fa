package unnamed;

import android.widget.EditText;

import java.util.ArrayList;

import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment;

/**
 * Kind 0 handles an invite result; any other kind handles a code-check result. A null value does
 * nothing and returns Unit.
 */
public final class SetupAccountAction implements SuspendAction2 {
    public final int kind;
    public final SetupAccountFragment fragment;

    public SetupAccountAction(CollectorScope scope, SetupAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int gone = 8;
        SetupAccountFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    InviteResult result = (InviteResult) value;
                    if (result != null) {
                        String error = result.error;
                        SetupAccountBinding binding = fragment.binding;
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        binding.errorText.setVisibility(error != null ? 0 : gone);
                        if (error != null) {
                            // On error the code inputs are cleared, and they stay enabled only
                            // while attempts remain.
                            for (EditText input : (ArrayList<EditText>) fragment.codeInputs) {
                                input.setText("");
                                input.setEnabled(fragment.attemptsLeft > 0);
                            }
                            SetupAccountBinding currentBinding = fragment.binding;
                            currentBinding.errorText.setText(error);
                        } else {
                            // On success the setup state is marked SUCCESS, starting from a blank
                            // state if the store is empty. The registration flag is then cleared
                            // and the success event posted.
                            StateStore store = ((SetupAccountViewModel) fragment.viewModel.getValue()).repository.state;
                            SetupState state = (SetupState) CollectionHelpers.firstOrNull(store.values());
                            store.update(SetupState.copy(state == null ? new SetupState() : state, SetupStatus.SUCCESS,
                                    null, 6));
                            FlagFlow flag = AppFlags.registrationFlag;
                            Boolean disabled = Boolean.FALSE;
                            flag.update(null, disabled);
                            ResultBus.of(fragment.hostActivity())
                                    .post(new ResultEvent("INVITE_REGISTER_SUCCESS", null, null));
                        }
                    }
                    return unit;
                }
            default:
                {
                    CodeCheckResult result = (CodeCheckResult) value;
                    if (result != null) {
                        String error = result.error;
                        // Here the inputs are cleared even on success. An error is also posted
                        // with an email or phone request code.
                        for (EditText input : (ArrayList<EditText>) fragment.codeInputs) {
                            input.setText("");
                            input.setEnabled(fragment.attemptsLeft > 0);
                        }
                        SetupAccountBinding binding = fragment.binding;
                        binding.errorText.setVisibility(error != null ? 0 : gone);
                        if (error != null) {
                            String requestCode = fragment.isEmail ? "REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR"
                                    : "REQUEST_CODE_SETUP_ACCOUNT_PHONE_ERROR";
                            ResultBus.of(fragment.hostActivity()).post(new ResultEvent(requestCode, null, error));
                        }
                    }
                    return unit;
                }
        }
    }
}
