/*
 * Gathers page models into one boarding carousel model by receiving them through Epoxy's
 * ModelCollector interface.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;

import java.util.ArrayList;

/**
 * Collects the boarding carousel's pages (CarouselSectionMapper) into its {@link #model}: each added
 * model joins the carousel's list, which counts as set from the first one on.
 */
public final class CarouselBuilder implements ModelCollector {
    public final BoardingCarouselModel model = new BoardingCarouselModel();

    public CarouselBuilder() {
        // The list starts empty, so a carousel with no add calls holds no pages.
        this.model.models = new ArrayList();
    }

    @Override
    public void add(EpoxyModel<?> model) {
        this.model.models.add(model);
        this.model.setProps.set(6);
    }
}
