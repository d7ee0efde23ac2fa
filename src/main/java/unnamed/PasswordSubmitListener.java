/*
 * Editor-action listener for the password check screen that submits by clicking the submit button
 * when the keyboard reports the Go or Done action. Other actions return false, so the editor's
 * default handling still applies to them. Both values of type behave the same way.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import tv.evrodor.kartinatv.menu.fragment.PasswordCheckFragment;

public final class PasswordSubmitListener implements TextView.OnEditorActionListener {
    public final int type;
    public final PasswordCheckFragment fragment;

    public PasswordSubmitListener(PasswordCheckFragment passwordCheckFragment, int i) {
        this.type = i;
        this.fragment = passwordCheckFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        switch (this.type) {
            case 0:
                PasswordCheckFragment checkFragment = this.fragment;
                // 2 and 6 are EditorInfo.IME_ACTION_GO and IME_ACTION_DONE. Returning true marks
                // the action as consumed.
                if (i == 2 || i == 6) {
                    ((MaterialButton) checkFragment.binding.submitButton).performClick();
                    return true;
                }
                return false;
            default:
                PasswordCheckFragment checkFragment2 = this.fragment;
                if (i == 2 || i == 6) {
                    ((MaterialButton) checkFragment2.binding.submitButton).performClick();
                    return true;
                }
                return false;
        }
    }
}
