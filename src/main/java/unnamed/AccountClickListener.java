/*
 * Click handler for the account setup screen, where action 0 goes back and any other action sends
 * the contact request.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment;

public final class AccountClickListener implements View.OnClickListener {

    public final int action;
    public final SetupAccountFragment fragment;

    public AccountClickListener(SetupAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        SetupAccountFragment fragment = this.fragment;
        // Only 0 is special-cased; every other action value takes the send path.
        switch (i) {
            case 0:
                fragment.onBackClicked();
                break;
            default:
                SetupAccountBinding binding = fragment.binding;
                // Throws NullPointerException if the fragment's binding is null.
                binding.getClass();
                binding.actionButton.setEnabled(false);
                CountDownTimer timer = fragment.resendTimer;
                // A running countdown is cancelled before a new one starts, so repeated clicks
                // leave only one resend timer stored on the fragment.
                if (timer != null) {
                    timer.cancel();
                }
                fragment.resendTimer = new ResendCountDownTimer(fragment).start();
                ((RequestViewModel) fragment.viewModel$delegate.getValue()).startRequest(fragment.contactInput, fragment.isEmail);
                break;
        }
    }
}
