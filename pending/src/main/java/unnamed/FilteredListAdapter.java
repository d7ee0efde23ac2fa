/*
 * Adapts a menu's action items for a list view while hiding the menu's currently selected item.
 * syncSelection finds that item's position in the item list and stores it. getCount and getItem
 * then shrink the count by one and step over that position. The stored position is refreshed on
 * construction and on each notifyDataSetChanged, so that call is needed whenever the menu's items
 * or selection change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;

public final class FilteredListAdapter extends BaseAdapter {
    /**
     * -1 means the selected item is not in the list, so nothing is hidden and positions map one to
     * one.
     */
    public int selectedIndex = -1;

    public final FilterMenuView parent;

    public FilteredListAdapter(FilterMenuView filterMenuView) {
        this.parent = filterMenuView;
        syncSelection();
    }

    public final void syncSelection() {
        sm2 selectedItem = this.parent.menu.v;
        if (selectedItem != null) {
            MenuBuilder menu = this.parent.menu;
            // i() is run before every read of j, here and in getCount and getItem.
            menu.i();
            ArrayList<sm2> actionItems = menu.j;
            int numActionItems = actionItems.size();
            for (int i = 0; i < numActionItems; i++) {
                if (actionItems.get(i) == selectedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuBuilder menu = this.parent.menu;
        menu.i();
        int totalCount = menu.j.size();
        if (this.selectedIndex >= 0) {
            return totalCount - 1;
        }
        return totalCount;
    }

    @Override // android.widget.Adapter
    public final sm2 getItem(int position) {
        MenuBuilder menu = this.parent.menu;
        menu.i();
        ArrayList<sm2> actionItems = menu.j;
        int index = position;
        // the selected item is left out, so later positions shift by one
        if (this.selectedIndex >= 0 && index >= this.selectedIndex) {
            // Example: with the selected item at index 2, positions 0 and 1 map to indices 0 and
            // 1, and position 2 maps to index 3.
            index++;
        }
        return actionItems.get(index);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View recycled, ViewGroup parent) {
        View view = recycled;
        if (view == null) {
            // A recycled row is reused as is; only a new row is inflated, and it is not attached
            // to parent here.
            view = this.parent.inflater.inflate(2131558416, parent, false);
        }
        MenuItemView itemView = (MenuItemView) view;
        itemView.setItem(getItem(position));
        return itemView;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        syncSelection();
        super.notifyDataSetChanged();
    }
}
