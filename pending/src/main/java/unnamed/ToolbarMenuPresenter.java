/*
 * Shows a collapsible menu item's action view inside a Toolbar. j expands the item: it attaches
 * toolbar.y, adds the item's action view as toolbar.z, moves every other child except toolbar.r
 * into toolbar.V, and records the item. g undoes this, restores the stashed children and clears
 * the record. l swaps menus after collapsing the item through the old one, and c collapses the
 * item when it is no longer in the current menu.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;

public final class ToolbarMenuPresenter implements fn2 {
    public final Toolbar toolbar;
    public MenuBuilder menu;
    /**
     * Non-null only between a j call and the matching g call.
     */
    public sm2 expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void l(Context context, MenuBuilder lm) {
        sm2 sm;
        MenuBuilder onVatPurchase = this.menu;
        // The expanded item is collapsed through the old menu before the new menu replaces it.
        if (onVatPurchase != null && (sm = this.expandedItem) != null) {
            onVatPurchase.d(sm);
        }
        this.menu = lm;
    }

    @Override
    public final void c(boolean z) {
        if (this.expandedItem != null) {
            MenuBuilder lm = this.menu;
            if (lm != null) {
                // The loop bound comes from lm.f while the items come from this.menu, which here
                // are the same menu; finding the item by identity keeps it expanded.
                int size = lm.f.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            // Reached when the menu is null or no longer holds the item.
            g(this.expandedItem);
        }
    }

    @Override
    public final void b(MenuBuilder lm, boolean z) {
    }

    @Override
    public final boolean d(ha4 ha) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final Parcelable m() {
        return null;
    }

    @Override
    public final void h(Parcelable parcelable) {
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final boolean j(sm2 sm) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.y.getParent();
        // toolbar.y is moved under the toolbar when another parent holds it.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.y);
            }
            toolbar.addView(toolbar.y);
        }
        View view = sm.getActionView();
        toolbar.z = view;
        this.expandedItem = sm;
        // A null action view throws NullPointerException here.
        ViewParent parent2 = view.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.z);
            }
            ToolbarLayoutParams ij = Toolbar.h();
            ij.a = (toolbar.E & 112) | 8388611;
            // Setting b to 2 marks the action view as a child to keep during the stash loop below.
            ij.b = 2;
            toolbar.z.setLayoutParams(ij);
            toolbar.addView(toolbar.z);
        }
        // Walking backwards lets removeViewAt run without shifting the children not yet visited.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).b != 2 && childAt != toolbar.r) {
                toolbar.removeViewAt(childCount);
                // Children enter V from last to first.
                toolbar.V.add(childAt);
            }
        }
        toolbar.requestLayout();
        // C marks the item as expanded; g sets it back to false.
        sm.C = true;
        sm.n.p(false);
        View view2 = toolbar.z;
        if (view2 instanceof m30) {
            ((m30) view2).onActionViewExpanded();
        }
        toolbar.t();
        return true;
    }

    @Override
    public final boolean g(sm2 sm) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.z;
        if (view instanceof m30) {
            ((m30) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.z);
        toolbar.removeView(toolbar.y);
        toolbar.z = null;
        ArrayList arrayList = toolbar.V;
        // V is walked from its end, so children stashed as C, B, A are added back as A, B, C,
        // their original order.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Clearing V keeps a later collapse from adding the same views again.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        sm.C = false;
        sm.n.p(false);
        toolbar.t();
        return true;
    }
}
