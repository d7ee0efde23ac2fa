/*
 * Epoxy model for one VOD board tile. bind fills the logo, title and subtitle from item and
 * attaches clickAction, and unbind undoes the listener and the image load. equals and hashCode
 * decide when Epoxy redraws a tile: item is compared by value, clickAction only by whether it is
 * present.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.R;

/**
 * One tile of the VOD board grid (item_vod_board_grid): the board item's logo, title and
 * description. A click on the tile runs clickAction. item must be set before the model is bound.
 */
public final class VodBoardModel extends EpoxyModel<View> {
    public VodBoardItem item;
    public View.OnClickListener clickAction;

    @Override
    protected final int getDefaultLayout() {
        return R.layout.item_vod_board_grid;
    }

    @Override
    public final void bind(View view) {
        // Copied into a local once; a null item throws NullPointerException on the first field
        // read.
        VodBoardItem item = this.item;
        ImageLoader.load((ImageView) view.findViewById(R.id.vod_board_logo), item.logo);
        ((TextView) view.findViewById(R.id.vod_board_title)).setText(item.title);
        ImageLoader.setTextOrHide((TextView) view.findViewById(R.id.vod_board_subtitle), item.description);
        // A null clickAction leaves the tile without a click handler.
        view.setOnClickListener(this.clickAction);
    }

    @Override
    public final void unbind(View view) {
        // A recycled tile keeps neither the old listener nor the old logo.
        view.setOnClickListener(null);
        ImageLoader.clear((ImageView) view.findViewById(R.id.vod_board_logo));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // super.equals compares Epoxy's own model fields, so two tiles with equal items but
        // different ids still differ.
        if (!(other instanceof VodBoardModel) || !super.equals(other)) {
            return false;
        }
        VodBoardModel model = (VodBoardModel) other;
        // The click listener is compared only by presence: a new listener alone is no model change.
        return (this.item != null ? this.item.equals(model.item) : model.item == null)
                && (this.clickAction == null) == (model.clickAction == null);
    }

    @Override
    public final int hashCode() {
        // Matches equals: with super hash 2, item hash 5 and a listener set, this gives
        // (2*31+5)*31+1 = 2078.
        int hash = super.hashCode() * 31 + (this.item != null ? this.item.hashCode() : 0);
        return hash * 31 + (this.clickAction != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints clickAction in full even though equals only checks whether it is set.
        return "VodBoardModel{item=" + this.item + ", clickAction=" + this.clickAction + "}" + super.toString();
    }
}
