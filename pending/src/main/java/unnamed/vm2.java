/*
 * Wraps an action-expand listener, mapping each menu item through b.n before forwarding collapse
 * and expand events and returning the wrapped listener's answer.
 */
package unnamed;

import android.view.MenuItem;

public final class vm2 implements MenuItem.OnActionExpandListener {

    public final wm2 b;

    public final MenuItem.OnActionExpandListener a;

    public vm2(wm2 b, MenuItem.OnActionExpandListener a) {
        this.b = b;
        this.a = a;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return this.a.onMenuItemActionCollapse(this.b.n(menuItem));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.a.onMenuItemActionExpand(this.b.n(menuItem));
    }
}
