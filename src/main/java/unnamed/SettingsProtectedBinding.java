/*
 * Holds the protected settings views as final fields assigned once by the constructor, and getRoot
 * lets ViewBinding-based code reach the root. The two TextView parameters follow each other, so
 * parentModeLabel and text must be passed in that order to land in the right fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of the protected settings (SettingsProtectedFragment): the root, the protection
 * switch, the parent-mode label and the text row, as its callers read them.
 */
public final class SettingsProtectedBinding implements ViewBinding {
    public final View root;
    public final SwitchMaterial protectionSwitch;
    public final TextView parentModeLabel;
    public final TextView text;

    public SettingsProtectedBinding(View root, SwitchMaterial protectionSwitch,
                                    TextView parentModeLabel, TextView text) {
        this.root = root;
        this.protectionSwitch = protectionSwitch;
        this.parentModeLabel = parentModeLabel;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
