package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Clicks on the search screen's rows. Kind 9 is a history row: its query is searched again. Kind
 * 24 is a result of {@code type}; what opening a result does is not shown by the code.
 */
public final class ItemClickDispatcher implements OnModelClickListener {
    public final Object item;
    public final String type;
    public final SearchFragmentDelegate delegate;
    public final int kind;

    public ItemClickDispatcher(Object item, String type, SearchFragmentDelegate delegate, int kind) {
        this.item = item;
        this.type = type;
        this.delegate = delegate;
        this.kind = kind;
    }

    public ItemClickDispatcher(SearchFragmentDelegate delegate, int kind, String query) {
        this(query, null, delegate, kind);
    }

    @Override
    public void onClick(EpoxyModel model, Object view, View clickedView, int position) {
        if (this.kind == 9) {
            this.delegate.getBinding().searchView.setQuery((String) this.item, true);
            return;
        }
        throw new IllegalStateException("ItemClickDispatcher: opening a " + this.type + " search result is unknown");
    }
}
