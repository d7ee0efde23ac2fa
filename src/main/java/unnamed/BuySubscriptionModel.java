/*
 * An Epoxy model that inflates the platform's one-text-row layout. On bind it sets a fixed label
 * and attaches the stored click listener; on unbind it clears the listener, so a recycled view
 * keeps no stale one.
 */
package unnamed;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/** The home screen's buy-subscription tile; a click opens the subscription screen. */
public final class BuySubscriptionModel extends EpoxyModel<View> {
    public View.OnClickListener onClick;

    public final void setOnClick(View.OnClickListener onClick) {
        // onMutation runs before the assignment, so Epoxy can check that the model is not changed
        // after being added to a controller.
        this.onMutation();
        this.onClick = onClick;
    }

    @Override
    protected int getDefaultLayout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        // The tile's plain placeholder: its label.
        ((android.widget.TextView) view).setText(tv.evrodor.kartinatv.R.string.purchase_header);
        view.setOnClickListener(this.onClick);
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
        super.unbind(view);
    }
}
