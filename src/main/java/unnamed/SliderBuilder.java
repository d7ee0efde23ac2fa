/*
 * Acts as a builder lambda: invoke casts its argument to ChannelsBuilder, sets the carousel model
 * id from the block, then adds one HomeItemModel per item in list order, all sharing the click
 * handler.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.home.db.Block;
import tv.evrodor.kartinatv.home.db.BlockItem;

/** The home slider: one model per item of {@code items} (the block's first items). */
public final class SliderBuilder implements Function1 {
    public final Block sliderInfo;
    public final List items;
    public final PosterSize posterSize;
    public final HomeScreenDelegate clickHandler;

    public SliderBuilder(Block block, List items, PosterSize posterSize, HomeScreenDelegate clickHandler) {
        this.sliderInfo = block;
        this.items = items;
        this.posterSize = posterSize;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelsBuilder builder = (ChannelsBuilder) obj;
        // Ids are prefixed by role. For example, block 7 gives home_slider_carousel_touch_7 and
        // its item 12 gives home_slider_carousel_item_touch_12, so repeated item ids in the list
        // give repeated model ids.
        builder.model.id("home_slider_carousel_touch_" + this.sliderInfo.getId());
        for (BlockItem item : (List<BlockItem>) this.items) {
            builder.add(new HomeItemModel("home_slider_carousel_item_touch_" + item.getId(), item, this.clickHandler));
        }
        return Unit.INSTANCE;
    }
}
