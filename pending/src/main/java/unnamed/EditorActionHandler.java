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
                if (actionId == 6) {
                    delegate.submitForm();
                    return false;
                }
                return false;
            default:
                SearchScreen screen = (SearchScreen) target;
                if (actionId != 2 && actionId != 6) {
                    return false;
                }
                MaterialButton materialButton = (MaterialButton) screen.binding.button;
                materialButton.performClick();
                return true;
        }
    }
}
