/*
 * Callbacks that receive a selected menu item, or a menu with a submenu on a mode change.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuActionListener {
    void onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);

    void onMenuModeChange(MenuBuilder menu, SubMenuBuilder subMenu);
}
