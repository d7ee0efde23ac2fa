/*
 * Epoxy model that renders a list of TabInfo entries into a TabsHolder's TabLayout and selects the
 * tab at selectedTab. Both bind paths lead into bindTabs. bindTabs rebuilds the tabs when their
 * number has changed, otherwise only relabels them, and then attaches changeListener again. unbind
 * clears g0, which bindTabs also clears before it attaches the listener. equals and hashCode
 * compare tabs and selectedTab but only the nullness of tabLabelFactory.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class VodDetailsTabModel extends EpoxyModelWithHolder implements GeneratedModel {
    /**
     * One listener instance, created with this model, is reused across every bind.
     */
    public final TabSelectionListener changeListener = new TabSelectionListener(2, this);
    /**
     * Index of the tab selected on each bind; it takes part in equals and hashCode.
     */
    public int selectedTab;
    public List tabs;
    public Function1 tabLabelFactory = new DefaultTabCallback(2);

    @Override
    public final void addToController(EpoxyController modelController) {
        modelController.addInternal(this);
        addWithValidation(modelController);
    }

    @Override
    public final void bindModel(Object obj) {
        bindTabs((TabsHolder) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VodDetailsTabModel) || !super.equals(obj)) {
            return false;
        }
        VodDetailsTabModel vodDetailsTabModel = (VodDetailsTabModel) obj;
        List list = this.tabs;
        List list2 = vodDetailsTabModel.tabs;
        if (list != null) {
            if (!list.equals(list2)) {
                return false;
            }
        } else if (list2 != null) {
            return false;
        }
        if (this.selectedTab != vodDetailsTabModel.selectedTab) {
            return false;
        }
        // Function values are compared only as null or not null, so swapping one non-null factory
        // for another does not count as a change.
        return (this.tabLabelFactory == null) == (vodDetailsTabModel.tabLabelFactory == null);
    }

    @Override
    public final int hashCode() {
        // The hash combines the same fields that equals checks, so equal models get equal hashes.
        int base = super.hashCode() * 28629151;
        List list = this.tabs;
        return ((base + (list != null ? list.hashCode() : 0)) * 31 + this.selectedTab) * 31
                + (this.tabLabelFactory != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558544;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onBindMismatch(int i, Object obj) {
        TabsHolder holder = (TabsHolder) obj;
        // Both mismatch hooks ignore the holder and pass the position and a message to
        // validateUnchanged.
        validateUnchanged(i, "The model was changed during the bind call.");
    }

    @Override
    public final void onAddMismatch(int i, Object obj) {
        TabsHolder holder = (TabsHolder) obj;
        validateUnchanged(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void unbind(Object obj) {
        TabsHolder holder = (TabsHolder) obj;
        holder.getClass();
        holder.getTabLayout().g0.clear();
    }

    @Override
    public final String toString() {
        return "VodDetailsTabModel_{tabs=" + this.tabs + ", tab=" + this.selectedTab + "}" + super.toString();
    }

    @Override
    public final void bind(EpoxyHolder epoxyHolder) {
        bindTabs((TabsHolder) epoxyHolder);
    }

    @Override
    public final EpoxyHolder createModel() {
        return new TabsHolder();
    }

    public final void bindTabs(TabsHolder holder) {
        holder.getClass();
        TabLayout tabLayout = holder.getTabLayout();
        List list = this.tabs;
        if (list == null) {
            // tabs must be assigned before binding; otherwise binding throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("tabs");
            throw null;
        }
        // In TabLayout, 0 is MODE_SCROLLABLE and 1 is MODE_FIXED, so a single tab scrolls and two
        // or more are fixed.
        tabLayout.setTabMode(list.size() == 1 ? 0 : 1);
        // The order is: clear g0, rebuild or relabel, select, and only at the end call
        // a(changeListener).
        holder.getTabLayout().g0.clear();
        // Existing tabs are only relabelled when their count still matches; otherwise they are rebuilt.
        if (holder.getTabLayout().getTabCount() <= 0 || this.tabs.size() != holder.getTabLayout().getTabCount()) {
            Context context = holder.getTabLayout().getContext();
            // On rebuild, k() runs before the loop, and each new tab's text is the string resource
            // named by tabInfo.id.
            holder.getTabLayout().k();
            for (TabInfo tabInfo : (Iterable<TabInfo>) this.tabs) {
                TabLayout targetLayout = holder.getTabLayout();
                TabEntry newTab = holder.getTabLayout().i();
                newTab.setText(context.getString(tabInfo.id));
                // The second argument to b is true only while s is still empty, which is the case
                // for the first tab added.
                targetLayout.b(newTab, targetLayout.s.isEmpty());
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the layout is hidden when no tabs end up in
            // it.
            holder.getTabLayout().setVisibility(holder.getTabLayout().getTabCount() <= 0 ? 8 : 0);
        } else {
            int i = 0;
            for (Object obj : this.tabs) {
                int next = i + 1;
                // Guards the enumeration counter, which can only go negative past
                // Integer.MAX_VALUE elements.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TabInfo tabInfo = (TabInfo) obj;
                TabEntry tab = holder.getTabLayout().h(i);
                // A null tab at an index is skipped rather than relabelled.
                if (tab != null) {
                    tab.setText(holder.getTabLayout().getContext().getString(tabInfo.id));
                }
                i = next;
            }
            // This branch runs only when the count is above zero, so the layout is always shown.
            holder.getTabLayout().setVisibility(0);
        }
        TabEntry selected = holder.getTabLayout().h(this.selectedTab);
        // If no tab comes back for selectedTab, nothing is selected here.
        if (selected != null) {
            selected.select();
        }
        holder.getTabLayout().a(this.changeListener);
    }
}
