/*
 * Click listener whose actionType picks a navigation target: 0 and any other value navigate to
 * fixed destination ids with the shared default NavOptions, and 1 navigates with
 * PasswordCheckArgs(0, 0L, true).
 */
package unnamed;

import android.view.View;
import androidx.navigation.Navigation;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionType;

    public ActionClickListener2(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                v.getClass();
                Navigation.findNavController(v).navigate(2131362326, null, ImageUrls.defaultNavOptions());
                return;
            case 1:
                v.getClass();
                Navigation.findNavController(v).navigate(new PasswordCheckArgs(0, 0L, true));
                return;
            // Every actionType other than 0 or 1 lands here, so an unexpected value still
            // navigates.
            default:
                v.getClass();
                Navigation.findNavController(v).navigate(2131362325, null, ImageUrls.defaultNavOptions());
                return;
        }
    }
}
