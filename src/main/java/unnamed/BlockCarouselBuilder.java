/*
 * Fills a carousel's model builder from one home block. Kind 0 hands the same builder object to a
 * HomeCarouselBuilder of kind 0 and returns whatever that returns. Any other kind casts the
 * argument to ChannelsBuilder, sets the carousel id from the block id, and adds one HomeItemModel
 * per block item in list order, all sharing one click handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.home.db.Block;
import tv.evrodor.kartinatv.home.db.BlockItem;

/**
 * A home block's carousel: kind 0 is the share-invite banner (the first commit's HomeCarouselBuilder
 * kind 0), any other kind one model per block
 * item, ids keyed by the block and item ids.
 */
public final class BlockCarouselBuilder implements Function1 {
    public final Block block;
    public final HomeScreenDelegate clickHandler;
    public final int kind;

    public BlockCarouselBuilder(Block block, HomeScreenDelegate clickHandler, int kind) {
        this.block = block;
        this.clickHandler = clickHandler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            return new HomeCarouselBuilder(this.block, this.clickHandler, 0).invoke(obj);
        }
        ChannelsBuilder builder = (ChannelsBuilder) obj;
        // Ids are a prefix plus the id: for example, block 7 gives home_block_carousel_touch_7.
        // Two items with the same id in one block would get the same model id.
        builder.model.id("home_block_carousel_touch_" + this.block.getId());
        for (BlockItem item : this.block.getItems()) {
            builder.add(new HomeItemModel("home_block_carousel_item_touch_" + item.getId(), item, this.clickHandler));
        }
        return Unit.INSTANCE;
    }
}
