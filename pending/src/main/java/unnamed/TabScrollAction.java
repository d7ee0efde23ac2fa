/*
 * Model-build listener that, after a build, scrolls the recycler to the first EPG item whose start
 * equals accountInfo.current.start. It then unregisters the listener stored in the scroll state
 * from the Epoxy controller.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import com.airbnb.epoxy.EpoxyController;

public final class TabScrollAction implements ModelBuildListener {
    public final TabScrollState viewModel;
    public final AccountInfo accountInfo;

    public TabScrollAction(TabScrollState scrollState, AccountInfo accountInfo) {
        this.viewModel = scrollState;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void apply(ModelDiffResult result) {
        Integer num;
        TabScrollState scrollState = this.viewModel;
        DimensionRecyclerView recyclerView = (DimensionRecyclerView) scrollState.recyclerView;
        result.getClass();
        // Linear search that leaves i at the index of the first matching item, or -1 if none
        // matches. For example, a match at the third item gives i = 2.
        Iterator it = ((List) scrollState.items).iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else {
                if (this.accountInfo.current.start == ((EpgItem) it.next()).start) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (i >= 0) {
            num = Integer.valueOf(i);
        } else {
            num = null;
        }
        // With no match nothing happens and the listener stays registered for the next build.
        if (num != null) {
            int position = num.intValue();
            try {
                RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearManager = null;
                LinearLayoutManager castManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (castManager != null) {
                    linearManager = castManager;
                }
                if (linearManager != null) {
                    // Only linear layouts are scrolled; any other manager goes straight to
                    // removing the listener.
                    linearManager.c1(position);
                }
                EpoxyController epoxyController = recyclerView.getEpoxyController();
                if (epoxyController != null) {
                    // The listener is removed only after a match, so a successful scroll happens
                    // once.
                    epoxyController.removeModelBuildListener((TabScrollAction) scrollState.buildListener);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
