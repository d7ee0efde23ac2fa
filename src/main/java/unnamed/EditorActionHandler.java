/*
 * Editor action listener whose kind decides what target is. For kind 0 the target is a
 * FragmentViewDelegate, and the form is submitted when the Done action arrives.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FragmentViewDelegate delegate = (FragmentViewDelegate) target;
                // 6 is EditorInfo.IME_ACTION_DONE; any other action does nothing.
                if (actionId == 6) {
                    delegate.submitForm();
                    // Returning false leaves the action unconsumed, so the view's default handling
                    // still runs.
                    return false;
                }
                return false;
            default:
                throw new IllegalStateException("EditorActionHandler kind 1: the search screen (SearchScreen) is not in the tree");
        }
    }
}
