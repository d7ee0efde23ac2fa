/*
 * Holds the views of one inflated dialog layout so callers reach them as fields instead of looking
 * them up. Every field is final and set once by the constructor, and getRoot hands the
 * LinearLayout container to whatever shows the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the download quality dialog (SettingsDialogFragment): the quality choices
 * (primary), the "ask every time" box (secondary), the confirm button and the title. kind is the
 * layout's number among the app's dialog bindings (2 for this one).
 */
public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioGroup primary;
    public final CheckBox secondary;
    public final MaterialButton confirmButton;
    public final AppCompatTextView titleView;
    public final int kind;

    public DialogBinding(LinearLayout root, RadioGroup primary, CheckBox secondary, MaterialButton confirmButton,
                         AppCompatTextView titleView, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        // Returns the same root the constructor was given, so the dialog shows exactly the layout
        // whose children the other fields point at.
        return root;
    }
}
