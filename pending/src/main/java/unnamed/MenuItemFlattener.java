/*
 * Flattens a MenuBuilder into one list where each submenu header is followed by its children, with
 * yo0 objects separating submenu groups, and counts items along the way. The constructor runs
 * rebuild once, and the list and counts reflect the menu only as of the last rebuild.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuItemFlattener {
    public final MenuBuilder menu;

    /**
     * Headers are never counted: itemCount counts top-level leaves and submenu children,
     * visibleCount the visible ones among them, visibleLeafCount only visible top-level items
     * without a submenu.
     */
    public int visibleCount;
    public int itemCount;
    public int visibleLeafCount;

    public final ArrayList items;

    public MenuItemFlattener(MenuBuilder menu) {
        itemCount = 0;
        visibleCount = 0;
        visibleLeafCount = 0;
        this.menu = menu;
        items = new ArrayList<>();
        rebuild();
    }

    public MenuItem getItemAt(int index) {
        return (MenuItem) items.get(index);
    }

    public void rebuild() {
        MenuBuilder innerMenu = menu;
        items.clear();
        itemCount = 0;

        visibleCount = 0;
        visibleLeafCount = 0;

        for (int i = 0; i < innerMenu.f.size(); ++i) {
            MenuItem loopItem = innerMenu.getItem(i);
            if (loopItem.hasSubMenu()) {
                // With no separator already at the end, a visible header gets one before it, so
                // the list never starts with one or repeats one.
                if (!items.isEmpty() && !(items.get(items.size() - 1) instanceof yo0) && loopItem.isVisible())
                    items.add(new yo0());

                items.add(loopItem);
                Menu loopSubMenu = loopItem.getSubMenu();

                for (int j = 0; j < loopSubMenu.size(); ++j) {
                    MenuItem loopSubMenuItem = loopSubMenu.getItem(j);
                    // This hides the actual menu item, not just its place in the list, and it is
                    // not undone when the header becomes visible again.
                    if (!loopItem.isVisible())
                        loopSubMenuItem.setVisible(false);

                    items.add(loopSubMenuItem);
                    ++itemCount;
                    if (loopSubMenuItem.isVisible())
                        ++visibleCount;
                }

                // Every group is closed with a separator. For a fully visible [A, S{x, y}, B] the
                // list is [A, yo0, S, x, y, yo0, B], with itemCount 4, visibleCount 4 and
                // visibleLeafCount 2.
                items.add(new yo0());
            } else {
                items.add(loopItem);
                ++itemCount;
                if (loopItem.isVisible()) {
                    ++visibleCount;
                    ++visibleLeafCount;
                }
            }
        }

        // Drops the separator left by a submenu at the very end of the menu.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof yo0)
            items.remove(items.size() - 1);
    }
}
