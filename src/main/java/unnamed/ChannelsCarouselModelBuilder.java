package unnamed;

import java.util.List;

/**
 * Builds the search screen's channel carousel for {@code query}: one item per channel of
 * {@code channels}, shown with the {@code timeshift} setting and clicked through {@code delegate}.
 */
public final class ChannelsCarouselModelBuilder {
    public final String query;
    public final List channels;
    public final int timeshift;
    public final SearchFragmentDelegate delegate;

    public ChannelsCarouselModelBuilder(String query, List channels, int timeshift, SearchFragmentDelegate delegate) {
        this.query = query;
        this.channels = channels;
        this.timeshift = timeshift;
        this.delegate = delegate;
    }

    public final void buildInto(ChannelsBuilder builder) {
        builder.model.id("search_channels_carousel");
        if (!this.channels.isEmpty()) {
            throw new IllegalStateException("ChannelsCarouselModelBuilder: the channel item model of the search carousel is unknown");
        }
    }
}
