/*
 * Runs as the controller's build callback: it reads the selected tab once, then walks the loaded
 * blocks in order and adds models only for the block type that tab shows, so the other type adds
 * nothing. The model ids are built from the item ids, so Epoxy can match models between builds.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.evrodor.kartinatv.home.db.BlockItem;
import tv.evrodor.kartinatv.home.dto.FavoritesBlock;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.TVFavorites;

/**
 * The my-list screen's Epoxy models (ActionDispatcher kind 5): on the first tab one row per favourite
 * channel, on the other one card (its title) per favourite VOD item ("mediateka_favorites_carousel_item_<id>").
 */
public final class MyListModelBuilder implements Function1 {
    public final MyListPageDelegate delegate;
    public final List blocks;

    public MyListModelBuilder(MyListPageDelegate delegate, List blocks) {
        this.delegate = delegate;
        this.blocks = blocks;
    }

    @Override
    public final Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        // A null controller throws here, before any model is added.
        controller.getClass();
        // The tab is read once, so a whole build uses one tab even if the selection changes
        // meanwhile.
        boolean channelsTab = delegate.isFirstTabSelected();
        for (Object block : (Iterable<?>) blocks) {
            // Channel blocks are rendered only on the channels tab, VOD items only on the other.
            if (block instanceof TVFavorites && channelsTab) {
                for (TVChannel channel : ((TVFavorites) block).getItems()) {
                    SearchChannelModel_ channelModel = new SearchChannelModel_();
                    // The prefix plus the channel id keeps a channel's model id stable across
                    // builds; checkMutable throws if the model was already added.
                    channelModel.id("channel_0_" + channel.getId());
                    channelModel.checkMutable();
                    channelModel.channel = channel;
                    controller.add(channelModel);
                }
            } else if (block instanceof FavoritesBlock && !channelsTab) {
                for (BlockItem blockItem : ((FavoritesBlock) block).getItems()) {
                    MediatekaCardModel cardModel = new MediatekaCardModel();
                    String itemId = blockItem.getId();
                    String logo = blockItem.getLogo();
                    cardModel.id("mediateka_favorites_carousel_item_" + itemId);
                    cardModel.imageUrl = blockItem.getImageUrl();
                    cardModel.title = blockItem.getTitle();
                    cardModel.logo = logo;
                    controller.add(cardModel);
                }
            }
        }
        // Returns Unit; the models live in the controller, not in the return value.
        return Unit.INSTANCE;
    }
}
