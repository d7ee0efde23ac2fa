/*
 * An Epoxy model that shows the share-invite banner's title in a simple list row and wires its
 * click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

import tv.evrodor.kartinatv.share.invite.dto.ShareInviteText;

/**
 * The share-invite banner of the home dashboard (HomeCarouselBuilder kind 0): the dashboard
 * banner's title from the share texts; a click opens the invite sheet.
 */
public final class CarouselItemModel extends EpoxyModel<TextView> {
    public ShareInviteText banner;
    public int bannerIndex;
    public View.OnClickListener onClick;

    /** A property is about to change: Epoxy checks the model is not yet added. */
    public void ensureMutable() {
        onMutation();
    }

    public void setId(String id) {
        id(id);
    }

    @Override
    protected int getDefaultLayout() {
        // A platform one-line list layout, so the bound view is its TextView.
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        // A missing banner or title shows an empty row rather than failing.
        view.setText(banner != null && banner.title != null ? banner.title : "");
        view.setOnClickListener(onClick);
    }

    @Override
    public void unbind(TextView view) {
        // Clearing the listener first keeps a recycled view from firing this model's click.
        view.setOnClickListener(null);
        super.unbind(view);
    }
}
