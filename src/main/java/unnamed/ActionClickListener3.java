/*
 * Serves one click handler across several screens. actionId picks the branch, and target is cast
 * to the screen that branch expects, so a mismatched pair fails with a ClassCastException. Most
 * branches just leave their screen. The parental code branch checks the input and calls the view
 * model; the settings dialog branch saves the chosen radio position and a checkbox flag, notifies
 * its listener and dismisses. Unknown ids throw IllegalStateException.
 */
package unnamed;

import tv.evrodor.kartinatv.tv.fragment.EpgPlaylistSearchFragment;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import tv.evrodor.kartinatv.menu.fragment.AccountInfoFragment;
import tv.evrodor.kartinatv.menu.fragment.HelpFragment;
import tv.evrodor.kartinatv.menu.fragment.PasswordCheckFragment;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;
import tv.evrodor.kartinatv.menu.fragment.SettingsNotificationsFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick and must agree with the runtime type of target.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener3(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // In the settings branch, counts the children before the checked one.
        int selectedItemPosition = 0;
        // The position saved when no radio button is checked, so the settings branch stores 1 by
        // default.
        int i = 1;
        switch (this.actionId) {
            case 0:
                ((AccountInfoFragment) this.target).navigateBack();
                return;
            case 5:
                ((EpgPlaylistSearchFragment) this.target).navigateBack();
                return;
            case 6:
                ((HelpFragment) this.target).navigateBack();
                return;
            case 13:
                ((SettingsNotificationsFragment) this.target).navigateBack();
                return;
            case 7:
                // Records the dismissal before closing the dialog.
                PushEngagementDialogFragment dismissTrackingDialog = (PushEngagementDialogFragment) this.target;
                dismissTrackingDialog.recordDismissal();
                dismissTrackingDialog.dismiss();
                return;
            case 12:
                ((SettingsFragment) this.target).navigateBack();
                return;
            case 8: {
                // The parental code dialog's submit: with check set the entered code is
                // checked, otherwise it replaces oldPassword when both fields hold the same number.
                // Input that does not parse sends nothing. (The decompiled flow waits in
                // ActionClickListener3Rest.)
                PasswordCheckFragment passwordCheckFragment = (PasswordCheckFragment) this.target;
                PasswordCheckBinding binding = passwordCheckFragment.binding;
                EditText codeText = binding.confirmLayout.getEditText();
                // Empty or non-numeric text gives null, and the click does nothing.
                Long code = StringsKt.toLongOrNull(String.valueOf(codeText != null ? codeText.getText() : null));
                if (code == null) {
                    return;
                }
                PlayerViewModel playerViewModel = (PlayerViewModel) passwordCheckFragment.viewModelDelegate.getValue();
                PasswordCheckFragmentArgs args = passwordCheckFragment.getViewModel();
                // In check mode only the entered code is sent, together with the args' type, and
                // the button shows progress.
                if (args.getCheck()) {
                    DrawableButtonExtensionsKt.showProgress(binding.submitButton, progress -> Unit.INSTANCE);
                    playerViewModel.checkParentCode(code, args.getType());
                    return;
                }
                EditText repeatText = binding.passwordLayout.getEditText();
                Long repeat = StringsKt.toLongOrNull(String.valueOf(repeatText != null ? repeatText.getText() : null));
                // Change mode needs the repeat field to parse to the same number. For example,
                // 1234 and 01234 both parse to 1234 and pass.
                if (repeat == null || repeat.longValue() != code.longValue()) {
                    return;
                }
                DrawableButtonExtensionsKt.showProgress(binding.submitButton, progress -> Unit.INSTANCE);
                // Progress only shows after validation passes, so a mismatch leaves the button
                // idle.
                playerViewModel.updateParentCode(args.getOldPassword(), code);
                return;
            }
            case 3:
                SettingsDialogFragment settingsDialogFragment = (SettingsDialogFragment) this.target;
                DialogBinding viewModelLazy = settingsDialogFragment.binding;
                viewModelLazy.getClass();
                // The checked button's id, or -1 when none is checked.
                int checkedRadioButtonId = ((RadioGroup) viewModelLazy.primary).getCheckedRadioButtonId();
                DialogBinding viewModelLazy2 = settingsDialogFragment.binding;
                viewModelLazy2.getClass();
                ViewGroup radioGroup = (RadioGroup) viewModelLazy2.primary;
                int i2 = 0;
                // Position of the checked button among the group's children, or -1 if none matches.
                while (true) {
                    if (i2 >= radioGroup.getChildCount()) {
                        selectedItemPosition = -1;
                        break;
                    }
                    int i3 = i2 + 1;
                    View child = radioGroup.getChildAt(i2);
                    // A null child throws, as an index outside the group would.
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Guards the counter against int overflow.
                    if (selectedItemPosition < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                    // For example, a checked third child stops the loop with position 2.
                    if (child.getId() == checkedRadioButtonId) {
                        break;
                    }
                    selectedItemPosition++;
                    i2 = i3;
                }
                Integer position = selectedItemPosition;
                // -1 becomes null, so the default of 1 is kept below.
                if (selectedItemPosition < 0) {
                    position = null;
                }
                if (position != null) {
                    i = position;
                }
                DialogBinding viewModelLazy3 = settingsDialogFragment.binding;
                viewModelLazy3.getClass();
                // The checkbox state is stored as 1 or 0.
                int askQuality = ((CheckBox) viewModelLazy3.secondary).isChecked() ? 1 : 0;
                SharedPreferences sharedPreferences = settingsDialogFragment.preferences;
                // Without preferences, the branch throws UninitializedPropertyAccessException
                // instead of saving.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    edit.putInt(settingsDialogFragment.key(), i);
                    // The ask flag is the download quality's alone.
                    if (settingsDialogFragment.key().equals("download_quality")) {
                        edit.putInt("download_quality_ask", askQuality);
                    }
                    // apply writes in the background, so the listener runs and the dialog closes
                    // without waiting for the write.
                    edit.apply();
                    Function0 task = settingsDialogFragment.listener;
                    if (task != null) {
                        task.invoke();
                    }
                    settingsDialogFragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            // Any other id throws, with the id in the message.
            default:
                // The other branches wait in pending/ (ActionClickListener3Rest) until the screens they
                // serve are in the tree.
                throw new IllegalStateException("ActionClickListener3 action " + this.actionId + ": its screen is not in the tree (ActionClickListener3Rest)");
        }
    }
}
