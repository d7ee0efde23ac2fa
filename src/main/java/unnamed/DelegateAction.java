/*
 * One object serves as both the span-size callback and the click listener of the search rows, with
 * its kind telling the rows apart. The span size does not depend on the kind, but only kind 1
 * accepts a click.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Callbacks of the search screen's rows on {@link SearchFragmentDelegate}. Kind 1 is the
 * clear-history click; kinds 0, 2 and 3 (history row, clear-history row, empty message) make the
 * row span all columns.
 */
public final class DelegateAction implements EpoxyModel.SpanSizeOverrideCallback, OnModelClickListener {
    public final SearchFragmentDelegate delegate;
    public final int kind;

    public DelegateAction(SearchFragmentDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every kind returns the delegate's column count, whatever the total span count passed in.
        // The count is read at each layout pass, so a later change of columnCount is followed.
        return this.delegate.columnCount;
    }

    @Override
    public void onClick(EpoxyModel model, Object view, View clickedView, int position) {
        if (this.kind != 1) {
            // Any kind other than 1 throws when clicked.
            throw new IllegalStateException("DelegateAction kind " + this.kind + " has no click");
        }
        this.delegate.viewModel.clearHistory();
    }
}
