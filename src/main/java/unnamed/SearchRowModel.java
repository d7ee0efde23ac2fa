/*
 * Base of the search row models. Subclasses call super.bind first so the click listener is
 * attached, then fill their own view. Span size defers to an optional callback.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Shared part of the search screen's row models: a string id, the mutation check before a field
 * is set, an optional span size callback and an optional click listener.
 */
public abstract class SearchRowModel<V extends View> extends EpoxyModel<V> {
    public EpoxyModel.SpanSizeOverrideCallback spanSizeCallback;
    public View.OnClickListener clickListener;

    /**
     * Returns the model typed as SearchRowModel so chained calls keep working. Epoxy turns the
     * char sequence into the model's numeric id.
     */
    public final SearchRowModel<V> withId(CharSequence id) {
        this.id(id);
        return this;
    }

    /** Throws once the model was added to a controller that has finished building. */
    public final void checkMutable() {
        this.onMutation();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Without a callback every row takes one span; in a 3-column grid, for example, three such
        // rows share a line.
        return this.spanSizeCallback != null ? this.spanSizeCallback.getSpanSize(totalSpanCount, position, itemCount) : 1;
    }

    @Override
    public void bind(V view) {
        super.bind(view);
        view.setOnClickListener(this.clickListener);
        // setOnClickListener(null) does not reset clickability, so it is set explicitly. A null
        // listener leaves the view unclickable.
        view.setClickable(this.clickListener != null);
    }

    @Override
    public void unbind(V view) {
        // A recycled view must not keep firing this model's listener.
        view.setOnClickListener(null);
        super.unbind(view);
    }
}
