/*
 * Fills Epoxy carousels. The kind given at construction picks which branch b runs, and so which
 * types the argument, target, extra and listener are cast to; a mismatched pairing fails with
 * ClassCastException. Kinds 0 and 1 turn a Block's items into HomeBlockModel_ entries with
 * item-click handlers, and they differ only in the code handed to CarouselItemClick. Any other
 * kind turns a list of SliderItem into SliderEpoxyModel entries, choosing the artwork and a
 * metadata line by screen size and orientation. Each branch adds its models through the builder it
 * is passed and returns rp4.a.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public final class ActionFunction implements jb1 {
    public final int kind;
    /**
     * A Block for kinds 0 and 1, and a List of SliderItem for any other kind.
     */
    public final Object target;
    /**
     * A String region for kinds 0 and 1, where null lets each item's own origin be used for
     * showLogo; a PosterSize for the slider kind.
     */
    public final Object extra;
    /**
     * Cast to HomeCarouselCallbacks for kinds 0 and 1 and to SliderCallbacks otherwise, then
     * handed to every click handler built in b.
     */
    public final AnimationCycle listener;

    public ActionFunction(Object target, Object extra, AnimationCycle listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final Object b(Object it) {
        int kind = this.kind;
        final rp4 unit = rp4.a;
        final AnimationCycle fragment = this.listener;
        final Object extra = this.extra;
        final Object target = this.target;
        String query;
        switch (kind) {
            case 0: {
                CarouselListener listener = (CarouselListener) it;
                Block block = (Block) target;
                // The carousel receives a string built from the block id, so two blocks with the
                // same id produce the same string.
                listener.withQuery("home_block_carousel_touch_" + block.id);
                String region = (String) extra;
                for (BlockItem blockItem : (Iterable<BlockItem>) block.items) {
                    String origin = region == null ? blockItem.origin : region;
                    HomeBlockModel_ homeBlockModel = new HomeBlockModel_();
                    // Model ids come from item ids. Each validateMutability call before a field
                    // write checks, as Epoxy requires, that the model has not yet reached a
                    // controller, where changes are no longer allowed.
                    homeBlockModel.id("home_block_carousel_item_touch_" + blockItem.id);
                    homeBlockModel.validateMutability();
                    homeBlockModel.item = blockItem;
                    homeBlockModel.validateMutability();
                    // The model stores region exactly as passed, null included; the local origin
                    // with its per-item fallback feeds only showLogo.
                    homeBlockModel.origin = region;
                    homeBlockModel.validateMutability();
                    homeBlockModel.showLogo = bf.W(jl3.a, origin);
                    homeBlockModel.setOnClick(new CarouselItemClick(blockItem, (HomeCarouselCallbacks) fragment, 3));
                    listener.add(homeBlockModel);
                }
                break;
            }
            case 1: {
                CarouselListener listener = (CarouselListener) it;
                Block block = (Block) target;
                listener.withQuery("home_block_carousel_touch_" + block.id);
                String region = (String) extra;
                for (BlockItem blockItem : (Iterable<BlockItem>) block.items) {
                    String origin = region == null ? blockItem.origin : region;
                    HomeBlockModel_ homeBlockModel = new HomeBlockModel_();
                    homeBlockModel.id("home_block_carousel_item_touch_" + blockItem.id);
                    homeBlockModel.validateMutability();
                    homeBlockModel.item = blockItem;
                    homeBlockModel.validateMutability();
                    homeBlockModel.origin = region;
                    homeBlockModel.validateMutability();
                    homeBlockModel.showLogo = bf.W(jl3.a, origin);
                    // Identical to kind 0 except for the code 5 given to CarouselItemClick in
                    // place of 3.
                    homeBlockModel.setOnClick(new CarouselItemClick(blockItem, (HomeCarouselCallbacks) fragment, 5));
                    listener.add(homeBlockModel);
                }
                break;
            }
            default: {
                CarouselBuilder builder = (CarouselBuilder) it;
                builder.header.id("start_slider_carousel_touch");
                // The header gets a fixed id, and prepare runs before any slider model is added.
                builder.prepare();
                List<SliderItem> list = (List) target;
                PosterSize posterSize = (PosterSize) extra;
                for (SliderItem sliderItem : list) {
                    SliderEpoxyModel sliderEpoxyModel = new SliderEpoxyModel();
                    // The model id is the item title, so items that share a title share an id.
                    sliderEpoxyModel.id(sliderItem.title);
                    List<ContinueSection> people = sliderItem.people;
                    y02 lazy = ImageUrls.lazyInstance$delegate;
                    // Tablets (smallest width >= 600dp) outside portrait prefer the large artwork.
                    boolean shouldUseTabletLandscape = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                            && AppUtils.getResources2().getConfiguration().orientation != 1;
                    // The large source text is used when it is non-empty, and the fallback text
                    // otherwise; other screens use the compact text. For example, largeSource text
                    // "" with fallback text "x" gives query "x", and missing sources leave query
                    // null.
                    if (shouldUseTabletLandscape) {
                        TitleSource titleSource = sliderItem.largeSource;
                        String text = titleSource != null ? titleSource.getText() : null;
                        query = (text == null || text.length() <= 0) ? null : text;
                        if (query == null) {
                            query = sliderItem.fallbackSource != null ? sliderItem.fallbackSource.getText() : null;
                        }
                    } else {
                        query = sliderItem.compactSource != null ? sliderItem.compactSource.getText() : null;
                    }
                    String posterPath = ImageUrls.n(query);
                    String title = sliderItem.subtitle;
                    String genre = sliderItem.genre;
                    boolean isTabletConstraint = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
                    ArrayList arrayList;
                    // Screens with smallestScreenWidthDp of 600 or more, in any orientation, show
                    // up to two names, then the season number and formatted duration when each is
                    // positive. For example, three people, season 2 and duration 0 give [n1, n2,
                    // "2"]. Other screens show up to three names only.
                    if (isTabletConstraint) {
                        Long duration = sliderItem.duration;
                        Integer seasonNumber = sliderItem.seasonNumber;
                        arrayList = new ArrayList();
                        if (people.size() > 2) {
                            people = people.subList(0, 2);
                        }
                        Iterator iterator = people.iterator();
                        while (iterator.hasNext()) {
                            arrayList.add(((ContinueSection) iterator.next()).name);
                        }
                        if (seasonNumber != null && seasonNumber.intValue() > 0) {
                            arrayList.add(String.valueOf(seasonNumber.intValue()));
                        }
                        if (duration != null && duration.longValue() > 0) {
                            arrayList.add(xd1.v(duration.longValue()));
                        }
                    } else {
                        if (people.size() > 3) {
                            people = people.subList(0, 3);
                        }
                        arrayList = new ArrayList(r30.F(people, 10));
                        Iterator iterator = people.iterator();
                        while (iterator.hasNext()) {
                            arrayList.add(((ContinueSection) iterator.next()).name);
                        }
                    }
                    Float ratingOne = sliderItem.ratingOne;
                    // A rating becomes text only when positive: 7.5f gives "7.5", while null, zero
                    // or negative gives null.
                    String ratingOneText = ratingOne != null ? ratingOne.floatValue() > 0.0f ? String.valueOf(ratingOne.floatValue()) : null : null;
                    Float ratingTwo = sliderItem.ratingTwo;
                    String ratingTwoText = ratingTwo != null ? ratingTwo.floatValue() > 0.0f ? String.valueOf(ratingTwo.floatValue()) : null : null;
                    SliderInfo sliderInfo = new SliderInfo(posterPath, title, genre, false, posterSize, arrayList, ratingOneText, ratingTwoText, "startru");
                    sliderEpoxyModel.validateMutability();
                    sliderEpoxyModel.info = sliderInfo;
                    SliderItemClick onClickListener = new SliderItemClick(sliderItem, (SliderCallbacks) fragment, 2);
                    sliderEpoxyModel.validateMutability();
                    sliderEpoxyModel.onClick = new WrappedEpoxyModelClickListener(onClickListener);
                    builder.add(sliderEpoxyModel);
                }
                break;
            }
        }
        // Every kind returns rp4.a; the built models leave this method only through the add calls
        // on the builder.
        return unit;
    }
}
