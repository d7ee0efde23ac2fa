/*
 * Gathers Epoxy models into a list and keeps one carousel model pointed at it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelCollector;

/** Collects models into one carousel, {@code model}, for adding to a controller. */
public final class ChannelsBuilder implements ModelCollector {
    public final CarouselModel_ model = new CarouselModel_();
    public final List<EpoxyModel<?>> models = new ArrayList<>();

    @Override
    public void add(EpoxyModel<?> model) {
        this.models.add(model);
        // Each add passes the whole list again, so the carousel holds every model added so far.
        this.model.models(this.models);
    }
}
