package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemSelected(lm2 menu, MenuItem menuItem);

    void onMenuModeChange(lm2 menu, sm2 subMenu);
}
