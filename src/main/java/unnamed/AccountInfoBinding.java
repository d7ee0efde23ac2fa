/*
 * Groups the account info screen's views so the fragment can set the five account texts without
 * looking them up again. The fields are public and not final, so they are filled after
 * construction; getRoot returns root, which must be set before the binding is used.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the account info screen (AccountInfoFragment, layout fragment_account_info): the header
 * and, in the content column, the account's login, expiry date, packet, password and access level.
 */
public final class AccountInfoBinding implements ViewBinding {
    public ScrollView root;
    public IncludedHeaderBinding header;
    public LinearLayout content;
    /** The login. */
    public AppCompatTextView firstText;
    /** The expiry date. */
    public AppCompatTextView secondText;
    /** The packet's title. */
    public AppCompatTextView thirdText;
    /** The password. */
    public AppCompatTextView fourthText;
    /** The access level. */
    public AppCompatTextView fifthText;

    @Override
    public View getRoot() {
        return root;
    }
}
