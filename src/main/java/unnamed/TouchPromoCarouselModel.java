/*
 * A carousel model whose setModels passes the given list to the Epoxy carousel's models setter;
 * the carousel then shows those models as its items.
 */
package unnamed;

import java.util.List;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;

/** The home screen's promo carousel (the buy-subscription block). */
public final class TouchPromoCarouselModel extends CarouselModel_ {
    public final void setModels(List<? extends EpoxyModel<?>> models) {
        this.models(models);
    }
}
