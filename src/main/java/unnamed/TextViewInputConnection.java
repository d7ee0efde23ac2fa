/*
 * Wraps a TextView's input connection so deletions first go through EmojiCompat, which can remove
 * a whole emoji from the editable text. When EmojiCompat does not handle a deletion, the wrapped
 * connection's normal behavior runs.
 */
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class TextViewInputConnection extends InputConnectionWrapper {
    public final TextView textView;

    public TextViewInputConnection(TextView textView, InputConnection base) {
        super(base, false);
        this.textView = textView;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The final true makes EmojiCompat treat the lengths as code points instead of chars.
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
