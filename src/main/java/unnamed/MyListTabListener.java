/*
 * Only selection acts; unselecting and reselecting do nothing. The listener writes the tab into
 * the view model before it asks the delegate to rebuild.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * The my-list header's tabs (kind 0): a selected tab is recorded in the view model, the grid takes
 * that tab's layout and the list is built again for it.
 */
public final class MyListTabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final MyListPageDelegate delegate;

    public MyListTabListener(int kind, MyListPageDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        delegate.viewModel.tabIndex.setValue(tab.getPosition());
        // The header container's current height is passed to the layout update for the new tab.
        delegate.updateLayoutForTabs(((FrameLayout) delegate.getBinding().header.headerContainer).getHeight());
        // The rebuild comes last, after the tab index and the layout are updated.
        delegate.onUpdate();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
