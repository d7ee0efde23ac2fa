/*
 * Moves focus back to the previous code field and empties it when delete is pressed in an empty
 * field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import tv.evrodor.kartinatv.setup.account.fragment.SetupAccountFragment;

/**
 * Key listener of one code field (index 0 to 5): delete in an empty field goes back to the field
 * before it and clears it.
 */
public final class CodeKeyListener implements View.OnKeyListener {
    public final int index;
    public final EditText field;
    public final SetupAccountFragment fragment;

    public CodeKeyListener(int index, EditText field, SetupAccountFragment fragment) {
        this.index = index;
        this.field = field;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Any other key, a key release, a non-empty field or the first field returns false,
        // leaving the key to the field's normal handling.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN
                || field.getText().length() != 0 || index == 0) {
            return false;
        }
        EditText previous = (EditText) fragment.codeFields.get(index - 1);
        previous.setText("");
        previous.requestFocus();
        // Returning true consumes the key press.
        return true;
    }
}
