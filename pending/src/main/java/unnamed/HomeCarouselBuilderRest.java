/*
 * Adds carousel models for one home block to the RequestBuilder passed to invoke, with the kind
 * set at construction choosing the layout. Kind 0 adds a single share-invite banner whose index
 * comes from the position of the first block item. Any other kind adds one VideoTouchModel per
 * block item. Both paths set the builder's query string before adding models and return Unit.
 */
package unnamed;

import java.util.List;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// The other kinds of HomeCarouselBuilder (one touch model per block item) wait here; kind 0, the
// share-invite banner, is in src/main/java/unnamed/HomeCarouselBuilder.java.
public final class HomeCarouselBuilderRest implements Function1 {

    /**
     * 0 builds the banner; every other value builds the item list.
     */
    public final int kind;
    public final Block block;
    public final HomeScreenDelegate clickHandler;

    public HomeCarouselBuilderRest(Block block, HomeScreenDelegate clickHandler, int kind) {
        this.kind = kind;
        this.block = block;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeScreenDelegate clickHandler = this.clickHandler;
        Block block = this.block;
        switch (kind) {
            case 0: {
                RequestBuilder boundedHashingController14 = (RequestBuilder) obj;
                boundedHashingController14.getClass();
                boundedHashingController14.withQuery("home_block_carousel_touch_share_invite");
                CarouselItemModel carouselItemModel = new CarouselItemModel();
                // The banner comes from the value of the remote config flow at the time of the
                // call.
                InviteBanner trs = ((ShareInviteTexts) RemoteConfigLoader.configFlow.getValue()).inviteDashboardBanner;
                carouselItemModel.ensureMutable();
                carouselItemModel.banner = trs;
                carouselItemModel.setId("home_block_carousel_item_touch_share_invite");
                BlockItem blockItem = (BlockItem) CollectionsKt.firstOrNull(block.items);
                Long position;
                int _shareInviteBannerIndex;
                // Empty items or a null position give index 0, and a first item at position 3
                // gives 3; the long is cast to int, so positions beyond the int range wrap.
                if (blockItem != null && (position = blockItem.position) != null) {
                    _shareInviteBannerIndex = (int) position.longValue();
                } else {
                    _shareInviteBannerIndex = 0;
                }
                carouselItemModel.ensureMutable();
                carouselItemModel.bannerIndex = _shareInviteBannerIndex;
                TaggedHolder clickAction = new TaggedHolder(23, clickHandler);
                carouselItemModel.ensureMutable();
                carouselItemModel.onClick = new WrappedEpoxyModelClickListener(clickAction);
                boundedHashingController14.add(carouselItemModel);
                return unit;
            }
            default: {
                RequestBuilder boundedHashingController15 = (RequestBuilder) obj;
                boundedHashingController15.getClass();
                // The query is tied to the block, so block id "top" gives
                // "home_block_carousel_touch_top".
                boundedHashingController15.withQuery("home_block_carousel_touch_" + block.id);
                for (BlockItem blockItem2 : (List<BlockItem>) block.items) {
                    String str = blockItem2.type;
                    boolean organizeList = bf.W(NavTypes.NAV, str);
                    VideoTouchModel carouselItemTouchModel = new VideoTouchModel();
                    // Model ids follow the item id, so item "7" gives
                    // "home_block_carousel_item_touch_7".
                    carouselItemTouchModel.setId("home_block_carousel_item_touch_" + blockItem2.id);
                    carouselItemTouchModel.ensureMutable();
                    carouselItemTouchModel.item = blockItem2;
                    carouselItemTouchModel.ensureMutable();
                    carouselItemTouchModel.parent = null;
                    carouselItemTouchModel.ensureMutable();
                    carouselItemTouchModel.highlighted = organizeList;
                    // Clicks go through a ClickHandlerAction holding the item and the shared click
                    // handler.
                    carouselItemTouchModel.setClickListener(new ClickHandlerAction(blockItem2, clickHandler, 3));
                    boundedHashingController15.add(carouselItemTouchModel);
                }
                return unit;
            }
        }
    }
}
