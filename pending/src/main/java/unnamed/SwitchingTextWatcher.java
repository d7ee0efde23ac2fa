/*
 * TextWatcher shared by several screens, where the mode given at construction decides how each
 * callback treats target. Mode 0 forwards before and after events to a TextChangeSource's
 * listener, mode 1 toggles an InputFragment's submit button, and mode 2 shows a
 * RequestCodeSetupAccountFragment's validation error. Any other mode handles onTextChanged for a
 * SearchView. Each mode casts target in at least one callback that runs on every edit, so a
 * mismatched pair fails with ClassCastException on the first edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;

// The mode selects which screen the watcher serves and how the target is interpreted.
public final class SwitchingTextWatcher implements TextWatcher {
    public final int mode;

    /**
     * Must be a TextChangeSource, InputFragment or RequestCodeSetupAccountFragment for modes 0 to
     * 2, and a SearchView for any other mode.
     */
    public final Object target;

    public SwitchingTextWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void onAfterChangedPrivate(Editable s) {
    }

    private final void onAfterChangePrivate(int start, int count, int after, CharSequence text) {
    }

    private final void onBeforeChangePrivate(int start, int count, int after, CharSequence text) {
    }

    private final void onChangePrivate(int start, int count, int after, CharSequence text) {
    }

    private final void onTextEditedPrivate(int start, int count, int after, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = this.mode;
        switch(mode) {
            case 0:
                ((TextChangeSource) this.target).getListener().afterChanged();
                return;
            case 1:
                String.valueOf(s);
                InputFragment inputFragment = (InputFragment) target;
                InputBinding inputBinding = inputFragment.binding;
                inputBinding.getClass();
                // The text is read from the layout's EditText rather than from s; if there is no
                // EditText, string2 stays null and the button is disabled.
                EditText edit = ((TextInputLayout) inputBinding.inputLayout).getEditText();
                String string2 = null;
                Editable text = edit != null ? edit.getText() : null;
                if (text != null) {
                    string2 = text.toString();
                }
                InputBinding btn = inputFragment.binding;
                btn.getClass();
                // The button is enabled only while the field holds text.
                ((MaterialButton) btn.submitButton).setEnabled(!(string2 == null || string2.length() == 0));
                return;
            case 2:
                RequestCodeSetupAccountFragment reqFrag = (RequestCodeSetupAccountFragment) this.target;
                PlayerOverlayViews overBinds = reqFrag.binding4;
                overBinds.getClass();
                ((TextInputLayout) overBinds.inputLayout).setError(reqFrag.validateInput(String.valueOf(s), false));
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int mode = this.mode;
        switch(mode) {
            case 0:
                ((TextChangeSource) this.target).getListener().beforeChanged();
                return;
            case 1:
                // Only checks s for null; mode 2 and any other mode do nothing before a change.
                s.getClass();
                return;
            default:
                return;
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {
        // Modes 0, 1 and 2 do nothing here; their work is done in beforeTextChanged and
        // afterTextChanged.
        switch(this.mode) {
            case 0:
                break;
            case 1:
                s.getClass();
                break;
            case 2:
                break;
            default:
                SearchView searchView = (SearchView) this.target;
                // Stores the field's current text and whether it is empty; v receives true when
                // there is text.
                searchView.r0 = searchView.G.getText();
                boolean empty = TextUtils.isEmpty(searchView.r0);
                searchView.v(!empty);
                // 8 is View.GONE and 0 is View.VISIBLE; N is shown only when p0 is true, i0 is
                // false and the text is empty, and L is hidden in that case; otherwise N is gone.
                int visibility = 8;
                if (searchView.p0 && !searchView.i0 && empty) {
                    searchView.L.setVisibility(8);
                    visibility = 0;
                }
                searchView.N.setVisibility(visibility);
                searchView.r();
                searchView.u();
                // The query goes to e0 only when it differs from the stored q0, and q0 is updated
                // after the comparison; updating it first would make every comparison equal and
                // stop all notifications.
                if (searchView.e0 != null && !TextUtils.equals(s, searchView.q0)) {
                    op3 op = searchView.e0;
                    String query = s.toString();
                    ((InputBinding) op).D(query);
                }
                searchView.q0 = s.toString();
        }
    }
}
