package unnamed;

/**
 * Declines every submenu request and ignores menu close events.
 */
public final class EmptyMenuCallback implements MenuPresenterCallback {
  @Override
  public void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
    return false;
  }
}
