/*
 * Adds a share-invite banner for one home block to the ChannelsBuilder given to invoke. Only kind
 * 0 is handled. It sets the id of the builder's model, then fills a CarouselItemModel from the
 * current remote config banner text and the position of the first block item. It wires the
 * banner's click to the shared click handler and returns Unit, while any other kind throws
 * IllegalStateException.
 */
package unnamed;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.home.db.Block;
import tv.evrodor.kartinatv.home.db.BlockItem;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteText;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts;

public final class HomeCarouselBuilder implements Function1 {

    public final int kind;
    public final Block block;
    public final HomeScreenDelegate clickHandler;

    public HomeCarouselBuilder(Block block, HomeScreenDelegate clickHandler, int kind) {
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
                ChannelsBuilder boundedHashingController14 = (ChannelsBuilder) obj;
                boundedHashingController14.getClass();
                // The builder's model gets its id before the banner is added to it.
                boundedHashingController14.model.id("home_block_carousel_touch_share_invite");
                CarouselItemModel carouselItemModel = new CarouselItemModel();
                ShareInviteText trs = ((ShareInviteTexts) RemoteConfigLoader.configFlow.getValue()).inviteDashboardBanner;
                carouselItemModel.ensureMutable();
                carouselItemModel.banner = trs;
                carouselItemModel.setId("home_block_carousel_item_touch_share_invite");
                BlockItem blockItem = (BlockItem) CollectionsKt.firstOrNull(block.getItems());
                Long position;
                int _shareInviteBannerIndex;
                // A missing first item or a null position gives index 0; position 5 gives 5, with
                // the long truncated to int.
                if (blockItem != null && (position = blockItem.getPosition()) != null) {
                    _shareInviteBannerIndex = (int) position.longValue();
                } else {
                    _shareInviteBannerIndex = 0;
                }
                carouselItemModel.ensureMutable();
                carouselItemModel.bannerIndex = _shareInviteBannerIndex;
                // The click action captures the shared click handler, not the block.
                TaggedHolder clickAction = new TaggedHolder(23, clickHandler);
                carouselItemModel.ensureMutable();
                carouselItemModel.onClick = new WrappedEpoxyModelClickListener(clickAction);
                boundedHashingController14.add(carouselItemModel);
                return unit;
            }
            // The other kinds wait in pending/ (HomeCarouselBuilderRest.java).
            default:
                // The message carries the kind, so kind 2 reads "HomeCarouselBuilder kind 2 is not
                // in the build".
                throw new IllegalStateException("HomeCarouselBuilder kind " + kind + " is not in the build");
        }
    }
}
