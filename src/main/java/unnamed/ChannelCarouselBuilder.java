/*
 * Fills a carousel builder with one Epoxy model per item of a home block, choosing id prefixes and
 * model types by flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.home.db.Block;
import tv.evrodor.kartinatv.home.db.BlockItem;

/**
 * The channel carousel of a "small_list" (flag 1) or "playback" (flag 0) home block, shown with the
 * {@code timeshift} setting: one model per channel item.
 */
public final class ChannelCarouselBuilder implements Function1 {
    public final Block block;
    public final int timeshift;
    public final HomeScreenDelegate clickHandler;
    public final int flag;

    public ChannelCarouselBuilder(Block block, int timeshift, HomeScreenDelegate clickHandler, int flag) {
        this.block = block;
        this.timeshift = timeshift;
        this.clickHandler = clickHandler;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ChannelsBuilder, as CarouselBuilders.carousel supplies.
        ChannelsBuilder builder = (ChannelsBuilder) obj;
        // Any flag but 1 takes the playback prefix; e.g. flag 1 and block 42 give the carousel id
        // home_channel_carousel_touch_42.
        String prefix = this.flag == 1 ? "home_channel_carousel_" : "home_playback_carousel_";
        builder.model.id(prefix + "touch_" + this.block.getId());
        // Item ids reuse the prefix, e.g. item 7 gives home_channel_carousel_item_touch_7.
        for (BlockItem item : this.block.getItems()) {
            // A catalogue item of a "playback" block shows its watched time and progress.
            if (this.flag == 0 && !"channels".equals(item.getOrigin())) {
                builder.add(new HomeProgressModel(prefix + "item_touch_" + item.getId(), item, this.clickHandler));
                continue;
            }
            // Channel items, and every item of a channel-list block, use the plain model.
            builder.add(new HomeItemModel(prefix + "item_touch_" + item.getId(), item, this.clickHandler));
        }
        return Unit.INSTANCE;
    }
}
