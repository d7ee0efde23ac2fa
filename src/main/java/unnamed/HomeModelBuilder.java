/*
 * The build function given to an Epoxy controller: called with the controller, it walks the blocks
 * in order and adds models for each non-empty one, so the dashboard follows the order of the block
 * list. The stored timeshift preference is read once per build and passed to every channel
 * carousel. Model ids join a fixed prefix to the block id, and those ids are how Epoxy matches
 * models between builds.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.airbnb.epoxy.EpoxyController;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tv.evrodor.kartinatv.home.db.Block;

/**
 * The home dashboard's Epoxy models (HomeScreenDelegate.onUpdate): per block with items, by its
 * type, a header and a carousel, the slider, the channel carousels or the buy-subscription promo.
 */
public final class HomeModelBuilder implements Function1 {
    /**
     * A raw list of Block objects; the loop casts each element, so any other element type throws
     * ClassCastException.
     */
    public final List blocks;
    public final HomeScreenDelegate homeController;

    public HomeModelBuilder(List blocks, HomeScreenDelegate homeController) {
        this.blocks = blocks;
        this.homeController = homeController;
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable blocks = this.blocks;
        HomeScreenDelegate homeController = this.homeController;
        // The only argument is cast to EpoxyController, so this works only as a build callback for
        // one.
        EpoxyController controller = (EpoxyController) obj;
        controller.getClass();
        // Read once per build, 0 when the key is absent, and passed unchanged to each channel
        // carousel below.
        int timeshift = ((SharedPreferences) Injector.preferences.get(AppUtils.context())).getInt("timeshift", 0);
        // Scans up to the first "playback" block; the result is not used
        Iterator iterator = blocks.iterator();
        while (iterator.hasNext() && !Intrinsics.areEqual(((Block) iterator.next()).getType(), "playback")) {
        }
        // Walks the whole list again from the start; the scan above used its own iterator.
        for (Block block : (Iterable<Block>) blocks) {
            List items = block.getItems();
            String title = block.getTitle();
            String blockId = block.getId();
            // Empty blocks add nothing whatever their type, so promo and invite blocks also
            // disappear when they come with no items.
            if (!items.isEmpty()) {
                // "startru", "list" and "iviru" leave the switch and get the generic
                // header and block carousel below. Unknown types reach default and add
                // nothing.
                switch (block.getType()) {
                    case "startru":
                        break;
                    case "buy_sub_premium_type": {
                        // Beyond the non-empty check, this block's items are not used.
                        // The carousel always holds one buy-subscription model with
                        // fixed ids.
                        TouchPromoCarouselModel promoCarousel = new TouchPromoCarouselModel();
                        ArrayList promoModels = new ArrayList<>();
                        // The id is fixed rather than built from blockId, so this carousel keeps
                        // the same identity across rebuilds.
                        promoCarousel.id("home_block_carousel_touch_buy_sub_premium");
                        BuySubscriptionModel buyModel = new BuySubscriptionModel();
                        buyModel.id("home_block_carousel_item_touch_buy_sub_premium");
                        buyModel.setOnClick(new BuySubscriptionClick(22, homeController));
                        promoModels.add(buyModel);
                        // The carousel gets its full child list before controller.add, so it is
                        // complete when it is added.
                        promoCarousel.setModels(promoModels);
                        controller.add(promoCarousel);
                        // continue skips the generic header and carousel that follow the switch.
                        continue;
                    }
                    case "invite_type":
                        // Invite blocks get a carousel with no header.
                        CarouselBuilders.carousel(controller, new BlockCarouselBuilder(block, homeController, 0));
                        continue;
                    case "slider": {
                        PosterSizeFactory sizes = PosterSizes.INSTANCE;
                        PosterSize posterSize = PosterSizes.forSlider();
                        // The slider shows at most the first 12 items.
                        List sliderItems = CollectionsKt.take(block.getItems(), 12);
                        // take copies at most 12 items: a block of 20 yields items 0 to 11, a
                        // block of 5 all 5; the builder also receives the whole block.
                        CarouselBuilders.slider(controller, new SliderBuilder(block, sliderItems, posterSize, homeController));
                        continue;
                    }
                    case "list":
                        break;
                    case "iviru":
                        break;
                    case "small_list": {
                        HeaderModel header = new HeaderModel();
                        // Prefix plus block id; e.g. block id 7 gives
                        // home_channel_carousel_header_touch_7.
                        header.id("home_channel_carousel_header_touch_" + blockId);
                        // A null title becomes empty text, so the header is still added and keeps
                        // its place in the list.
                        if (title == null) {
                            title = "";
                        }
                        header.setTitle(title);
                        controller.add(header);
                        // Small lists and playback blocks both use the channel
                        // carousel, with flag 1 and 0 respectively. Their header ids
                        // differ by prefix so the two do not clash.
                        CarouselBuilders.carousel(controller, new ChannelCarouselBuilder(block, timeshift, homeController, 1));
                        continue;
                    }
                    case "playback": {
                        HeaderModel header = new HeaderModel();
                        header.id("home_playback_carousel_header_touch_" + blockId);
                        if (title == null) {
                            title = "";
                        }
                        header.setTitle(title);
                        controller.add(header);
                        CarouselBuilders.carousel(controller, new ChannelCarouselBuilder(block, timeshift, homeController, 0));
                        continue;
                    }
                    default:
                        continue;
                }
                HeaderModel header = new HeaderModel();
                header.id("home_block_carousel_header_touch_" + blockId);
                if (title == null) {
                    title = "";
                }
                header.setTitle(title);
                controller.add(header);
                // This flag 1, against 0 for invite blocks, is the only difference between the two
                // BlockCarouselBuilder uses.
                CarouselBuilders.carousel(controller, new BlockCarouselBuilder(block, homeController, 1));
            }
        }
        // The models are added to the controller as a side effect; Unit is returned only to fill
        // Function1.
        return Unit.INSTANCE;
    }
}
