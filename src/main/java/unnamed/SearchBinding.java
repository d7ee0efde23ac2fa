/*
 * A plain holder of the search screen's views. getRoot returns root for both ViewBinding and
 * RootViewProvider. root and content are kept as separate fields, so code that pads content and
 * code that attaches root each use its own reference.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;

/**
 * View binding of the search screen (layout fragment_search), built by SearchFragmentDelegate from
 * the views it finds: the search field, the grid of results, the overlay over the grid whose
 * touches close the keyboard, and the progress bar shown while a search runs.
 */
public final class SearchBinding implements ViewBinding, RootViewProvider {
    /**
     * The view returned by getRoot.
     */
    public final ConstraintLayout root;
    /** The root again, the layout the top inset is applied to. */
    public final ConstraintLayout content;
    public final DimensionRecyclerView recycler;
    public final View touchOverlay;
    /** The progress bar (id progress), visible while a search runs. */
    public final ProgressBar progress;
    public final SearchView searchView;

    /**
     * Stores the views exactly as given, with no lookup and no null checks. Any missing view
     * therefore surfaces only where a field is later used.
     */
    public SearchBinding(ConstraintLayout root, ConstraintLayout content, DimensionRecyclerView recycler, View touchOverlay, ProgressBar progress, SearchView searchView) {
        this.root = root;
        this.content = content;
        this.recycler = recycler;
        this.touchOverlay = touchOverlay;
        this.progress = progress;
        this.searchView = searchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
