/*
 * Fills a ModelBuilder with one carousel. It adds a header whose id is derived from the block's
 * id, then one SliderEpoxyModel per BlockItem in list order. Each item model gets its display info
 * from SnapHelpers, built with the shared PosterSize, and a click listener that forwards to the
 * shared HomeScreenDelegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HomeCarouselTouchAction implements Function1 {
    public final Block sliderInfo;
    public final List items;
    public final PosterSize imageLoader;
    public final HomeScreenDelegate clickHandler;

    public HomeCarouselTouchAction(Block block, List list, PosterSize posterSize, HomeScreenDelegate homeScreenDelegate) {
        this.sliderInfo = block;
        this.items = list;
        this.imageLoader = posterSize;
        this.clickHandler = homeScreenDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelBuilder modelBuilder = (ModelBuilder) obj;
        modelBuilder.getClass();
        String stringConcat = HomeEpoxyController_Factory.stringConcat("home_slider_carousel_touch_", this.sliderInfo.id);
        modelBuilder.header.id(stringConcat);
        modelBuilder.finish();
        List list = this.items;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BlockItem blockItem = (BlockItem) it.next();
            SliderEpoxyModel model = new SliderEpoxyModel();
            // An item with id 42 gets the model id home_slider_carousel_item_touch_42. Tying ids
            // to item ids keeps Epoxy's diffing stable when the list changes.
            model.id("home_slider_carousel_item_touch_" + blockItem.id);
            SliderInfo createSliderInfo = SnapHelpers.createSliderInfo(blockItem, null, this.imageLoader);
            // validateState is called before each field write on the model.
            model.validateState();
            model.info = createSliderInfo;
            ItemClickHandler itemClickHandler = new ItemClickHandler(blockItem, this.clickHandler, 0);
            model.validateState();
            model.onClick = new WrappedEpoxyModelClickListener(itemClickHandler);
            modelBuilder.add(model);
        }
        return Unit.INSTANCE;
    }
}
