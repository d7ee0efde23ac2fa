/*
 * Counts down 60000 ms in 1000 ms ticks for one SetupAccountFragment. Each tick disables the
 * action button and rewrites the title. onFinish relabels the button and enables it. Both
 * callbacks read fragment.binding afresh and return early when it is null, so a timer that
 * outlives the fragment's view touches no views.
 */
package unnamed;

import android.os.CountDownTimer;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment;

/**
 * The code screen's resend countdown: for a minute the resend button counts the seconds down
 * (setTitleText, whose first 20 characters are the large line) and stays disabled; then it is
 * enabled to send the code again.
 */
public final class ResendCountDownTimer extends CountDownTimer {
    public final SetupAccountFragment fragment;

    public ResendCountDownTimer(SetupAccountFragment fragment) {
        super(60000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SetupAccountBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.actionButton.setEnabled(false);
        // Rounds up: with 60000 ms left, (60000 + 999) / 1000 = 60; with 1 ms left it gives 1,
        // never 0.
        fragment.setTitleText(fragment.getString(R.string.setup_account_resend_in, (int) ((millisUntilFinished + 999L) / 1000L)));
    }

    @Override
    public void onFinish() {
        SetupAccountBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.actionButton.setText(R.string.setup_account_resend);
        binding.actionButton.setEnabled(true);
    }
}
