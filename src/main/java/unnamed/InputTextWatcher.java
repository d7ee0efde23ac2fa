/*
 * Watches one digit field of the setup screen's code input and moves focus through the fragment's
 * list of code fields as text arrives. A single character moves focus to the next field; on the
 * last field it hides the keyboard and submits the joined code. Longer text, such as a paste, is
 * reduced to its digits and spread across the fields. Focus then goes to the first empty field, or
 * the code is submitted if none is empty. The fragment's isFillingInputs flag is shared by every
 * field's watcher.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment;

public final class InputTextWatcher implements TextWatcher {
    // 0: code input of the account setup screen, 1: text input layout
    public final int kind;
    public final Object target;
    public final EditText editText;
    // Field index for kind 0, previous line count for kind 1
    public int counter;

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            switch (this.kind) {
                case 0: {
                    int index = this.counter;
                    SetupAccountFragment fragment = (SetupAccountFragment) this.target;
                    ArrayList list = fragment.codeFields;
                    // When the flag is set, this change was written by another watcher's fill
                    // loop, and the method returns without acting.
                    if (!fragment.isFillingInputs) {
                        String text = String.valueOf(editable);
                        if (text.length() > 1) {
                            // 8 is View.GONE, so any shown error is hidden as soon as new input
                            // arrives.
                            fragment.binding.errorText.setVisibility(8);
                            StringBuilder builder = new StringBuilder();
                            int length = text.length();
                            for (int i = 0; i < length; i++) {
                                char ch = text.charAt(i);
                                if (Character.isDigit(ch)) {
                                    builder.append(ch);
                                }
                            }
                            // Keeps at most one digit per field; for example, with four fields the
                            // text "12-345" becomes "1234".
                            String digits = StringsKt.take(builder.toString(), list.size());
                            // Raised around the loop because each setText fires the other fields'
                            // watchers, which must not move focus or submit mid-fill.
                            fragment.isFillingInputs = true;
                            // Filling starts at the first field whichever field received the text;
                            // fields past the digit count keep their earlier text, and if there
                            // are no digits nothing is written.
                            for (int i = 0; i < digits.length(); i++) {
                                ((EditText) list.get(i)).setText(String.valueOf(digits.charAt(i)));
                                ((EditText) list.get(i)).setSelection(1);
                            }
                            fragment.isFillingInputs = false;
                            // Find the first empty field
                            Iterator iterator = list.iterator();
                            // Finds the index of the first field whose text is empty, or -1 if
                            // every field holds something.
                            int emptyIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    emptyIndex = -1;
                                    break;
                                }
                                if (((EditText) iterator.next()).getText().length() == 0) {
                                    break;
                                }
                                emptyIndex++;
                            }
                            if (emptyIndex != -1) {
                                ((EditText) list.get(emptyIndex)).requestFocus();
                                return;
                            }
                            // Every field is filled, so focus the last one, hide the soft keyboard
                            // through its window token, drop focus and submit.
                            View view = (EditText) CollectionsKt.last(list);
                            view.requestFocus();
                            Object systemService = fragment.requireContext().getSystemService("input_method");
                            ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
                            view.clearFocus();
                            // The arguments mean no separator, prefix or postfix and no limit, so
                            // fields holding 1, 2, 3 and 4 submit "1234".
                            fragment.submitCode(CollectionsKt.joinToString(list, "", "", "", -1, "...", field -> ((EditText) field).getText()));
                            return;
                        }
                        // A single typed character; an empty field, as after deleting, matches
                        // neither branch and changes nothing.
                        if (text.length() == 1) {
                            fragment.binding.errorText.setVisibility(8);
                            EditText editText = this.editText;
                            editText.setSelection(1);
                            // Fields before the last pass focus to the next one; the last field
                            // instead hides the keyboard and submits.
                            if (index < CollectionsKt.getLastIndex(list)) {
                                ((EditText) list.get(index + 1)).requestFocus();
                            } else {
                                editText.clearFocus();
                                Object systemService = fragment.requireContext().getSystemService("input_method");
                                ((InputMethodManager) systemService).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                fragment.submitCode(CollectionsKt.joinToString(list, "", "", "", -1, "...", field -> ((EditText) field).getText()));
                            }
                        }
                    }
                    return;
                }
                default:
                    // Kind 1 is material's own TextInputLayout watcher; its copy waits in pending/ (InputTextWatcherRest).
                    throw new IllegalStateException("InputTextWatcher kind 1 (TextInputLayout's watcher) is the library's");
            }
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Empty because TextWatcher requires it; all reaction happens in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Always builds a kind 0 watcher; index is this field's position in codeFields and is used to
     * find the next field.
     */
    public InputTextWatcher(int index, EditText editText, SetupAccountFragment setupAccountFragment) {
        this.kind = 0;
        this.target = setupAccountFragment;
        this.editText = editText;
        this.counter = index;
    }

    private final void reactToBeforeChange(int start, int count, int after, CharSequence charSequence) {
    }

    private final void reactToTextChange(int start, int count, int after, CharSequence charSequence) {
    }

    private final void reactToTextCommit(int start, int count, int after, CharSequence charSequence) {
    }

    private final void reactToTextUpdate(int start, int count, int after, CharSequence charSequence) {
    }
}
