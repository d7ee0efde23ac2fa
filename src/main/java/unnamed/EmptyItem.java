/*
 * An Epoxy model whose only behaviour is its layout, so each instance adds one fixed blank view to
 * a list.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import tv.evrodor.kartinatv.R;

/** A blank row of a list (the call screen's spacer for an entry with an empty title). */
public final class EmptyItem extends EpoxyModel<View> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_blank;
    }
}
