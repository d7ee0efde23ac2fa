/*
 * Static helpers that let a builder function fill a fresh carousel, then add it to a controller.
 */
package unnamed;

import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function1;

/** Adds to a controller one horizontal carousel whose id and models {@code builder} sets. */
public final class CarouselBuilders {
    private CarouselBuilders() {
    }

    public static void carousel(EpoxyController controller, Function1 builder) {
        ChannelsBuilder carousel = new ChannelsBuilder();
        // The builder runs first, so its id and models are set before the controller takes the
        // carousel.
        builder.invoke(carousel);
        controller.add(carousel.model);
    }

    /** The slider is a carousel of its own models. */
    public static void slider(EpoxyController controller, Function1 builder) {
        carousel(controller, builder);
    }
}
