/*
 * Turns a list of carousel sections into models on the Epoxy controller passed to invoke. Sections
 * with no items are filtered out first. Each remaining section adds a header model, then a row
 * built by CarouselRowBuilder, which receives the shared section builder. The variant fixed at
 * construction decides whether sections titled "slider" become a headerless slider instead. invoke
 * always returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.epoxy.EpoxyController;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselSectionMapper2 implements Function1 {

    /**
     * Read once per invoke to pick the switch branch. Only 0 gets the plain branch, and every
     * other value takes the default one.
     */
    public final int variant;
    public final ArrayList items;
    public final FragmentDelegate sectionBuilder;
    public CarouselSectionMapper2(ArrayList items, FragmentDelegate sectionBuilder, int variant) {
        this.variant = variant;
        this.items = items;
        this.sectionBuilder = sectionBuilder;
    }

    /**
     * Variant 0 emits a header and row for each non-empty section. Other variants also turn
     * "slider" sections into a headerless slider.
     */
    @Override
    public final Object invoke(Object argument) {
        FragmentDelegate builder = sectionBuilder;

        Unit unit = Unit.INSTANCE;
        // The argument must be an EpoxyController, or the cast throws ClassCastException before
        // any model is added.
        EpoxyController controller = (EpoxyController) argument;
        switch (variant) {
            case 0: {
                ArrayList nonEmptySections = new ArrayList();
                // Each element must be a CarouselSection, or the cast throws. Sections keep their
                // list order through the filter.
                for (Object element : items) {
                    if (!((CarouselSection) element).items.isEmpty()) {
                        nonEmptySections.add(element);
                    }
                }

                for (Object element : nonEmptySections) {
                    CarouselSection section = (CarouselSection) element;
                    List sectionItems = section.items;
                    String title = section.title;
                    if (sectionItems.isEmpty()) {
                        continue;
                    }
                    // areEqual tolerates null, so a section with a null title just gets false here
                    // rather than throwing.
                    boolean isLocalTitleType = Intrinsics.areEqual(title, TitleTypes.LOCAL);
                    CarouselHeaderModel header = new CarouselHeaderModel();
                    // The header id is derived from the section title.
                    header.id("start_carousel_header_" + title);
                    header.title(title);
                    // The header is added before its row, so the controller holds the models in
                    // header-then-row order for each section.
                    controller.add(header);
                    CompatUtils.buildAndAdd(controller, new CarouselRowBuilder(section, isLocalTitleType, builder, 0));
                }

                return unit;
            }
            default: {
                ArrayList nonEmptySections = new ArrayList();
                for (Object element : items) {
                    if (!((CarouselSection) element).items.isEmpty()) {
                        nonEmptySections.add(element);
                    }
                }

                for (Object element : nonEmptySections) {
                    CarouselSection section = (CarouselSection) element;
                    String title = section.title;
                    List sectionItems = section.items;
                    // A slider shows at most the first 12 items and takes no header.
                    if (Intrinsics.areEqual(title, "slider")) {
                        Lazy lazyInstance = ImageUrls.lazyInstance;
                        PosterSize posterSize = ImageUrls.getPosterSize();
                        // take copies at most 12 items. A section with 5 items yields a 5-item
                        // slider, and one with 30 keeps only the first 12.
                        List firstItems = CollectionsKt.take(sectionItems, 12);
                        // continue skips the header and row steps below, so a slider section adds
                        // exactly one model group.
                        CompatUtils.buildAndAddOther(controller, new SliderBuilder(firstItems, posterSize, builder, 2));
                        continue;
                    }
                    if (sectionItems.isEmpty()) {
                        continue;
                    }
                    boolean isLocalTitleType = Intrinsics.areEqual(title, TitleTypes.LOCAL);
                    CarouselHeaderModel header = new CarouselHeaderModel();
                    header.id("start_carousel_header_" + title);
                    header.title(title);
                    controller.add(header);
                    // The last builder argument, 0 or 1, tells the row builder which variant
                    // produced it.
                    CompatUtils.buildAndAdd(controller, new CarouselRowBuilder(section, isLocalTitleType, builder, 1));
                }

                // Unit stands for no result, as the Function1 contract needs an Object return.
                return unit;
            }
        }
    }
}
