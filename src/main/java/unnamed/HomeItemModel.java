/*
 * An Epoxy model that shows a catalogue item's title in a one-line list item, with a click
 * listener created once per model that plays the item.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.home.db.BlockItem;

/** One item of a home dashboard carousel: the item's title; a click plays or opens the item. */
public final class HomeItemModel extends EpoxyModel<TextView> {
    public BlockItem item;
    public View.OnClickListener onClick;

    public HomeItemModel(String id, BlockItem item, HomeScreenDelegate delegate) {
        this.id(id);
        this.item = item;
        // The lambda captures the constructor's item, not the field, so a later change to the item
        // field does not change what a click plays.
        this.onClick = view -> delegate.playItem(item, true);
    }

    @Override
    protected int getDefaultLayout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(this.item.getTitle());
        view.setOnClickListener(this.onClick);
    }

    @Override
    public void unbind(TextView view) {
        // Clearing the listener on unbind means a recycled view no longer holds this model's click
        // action.
        view.setOnClickListener(null);
        super.unbind(view);
    }
}
