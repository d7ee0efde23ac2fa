/*
 * Menu presenter callback that does nothing when a menu closes and returns false from
 * onOpenSubMenu, so it never claims a submenu open.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

import androidx.appcompat.view.menu.MenuBuilder;

public final class EmptyMenuCallback implements MenuPresenter.Callback {
  @Override
  public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
    return false;
  }
}
