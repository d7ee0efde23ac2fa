/*
 * Watches an EditText inside a TextInputLayout: after each edit it updates the layout through its
 * members, then compares the EditText's line count with the count stored in counter and restores
 * the layout's minimum height when lines are removed.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The rest of InputTextWatcher (first commit), kept verbatim: kind 1, the copy of material's own
 * TextInputLayout watcher (it reads the layout's private members), which the library provides.
 * Only the code fields' kind 0 is in the build (src/main/java/unnamed/InputTextWatcher.java).
 */
final class InputTextWatcherRest {
    /**
     * Always 1, set by the only constructor, and afterTextChanged has only a default branch, so
     * every instance runs the same body.
     */
    public final int kind;
    /**
     * Held as Object and cast back to TextInputLayout in afterTextChanged; the constructor only
     * ever stores a TextInputLayout, so that cast holds.
     */
    public final Object target;
    public final EditText editText;
    public int counter;

    public InputTextWatcherRest(TextInputLayout textInputLayout, EditText editText) {
        this.kind = 1;
        this.target = textInputLayout;
        this.editText = editText;
        // The line count at creation is the baseline for later shrink checks.
        this.counter = editText.getLineCount();
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
                default: {
                    TextInputLayout textInputLayout = (TextInputLayout) this.target;
                    textInputLayout.w(!textInputLayout.S0, false);
                    if (textInputLayout.C) {
                        textInputLayout.p(editable);
                    }
                    if (textInputLayout.K) {
                        textInputLayout.x(editable);
                    }
                    // For example, 3 lines dropping to 2 resets the minimum height to L0 if it
                    // differs and stores 2; growing from 2 to 4 only stores 4.
                    int lineCount = this.editText.getLineCount();
                    int previousLineCount = this.counter;
                    if (lineCount != previousLineCount) {
                        // Only a drop in line count touches the minimum height; the stored count
                        // is updated on any change.
                        if (lineCount < previousLineCount) {
                            EditText editText = this.editText;
                            if (editText.getMinimumHeight() != textInputLayout.L0) {
                                editText.setMinimumHeight(textInputLayout.L0);
                            }
                        }
                        this.counter = lineCount;
                    }
                    return;
                }
        }
    }
}
