/*
 * Fills a carousel builder with one search channel model per channel under a fixed carousel id.
 */
package unnamed;

import java.util.List;

import tv.evrodor.kartinatv.tv.dto.TVChannel;

/**
 * Builds the search screen's channel carousel for {@code query}: one item per channel of
 * {@code channels} (SearchChannelModel_). {@code timeshift} and {@code delegate} are kept for the
 * items' live position and clicks, which the code does not show.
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
        // With no channels nothing is added, so the carousel gets its id but no models.
        for (Object item : this.channels) {
            // Every element must be a TVChannel, or the cast throws ClassCastException.
            TVChannel channel = (TVChannel) item;
            SearchChannelModel_ model = new SearchChannelModel_();
            // Ids follow the channel, e.g. channel 5 gives search_channels_carousel_item_5.
            model.withId("search_channels_carousel_item_" + channel.getId());
            model.channel = channel;
            builder.add(model);
        }
    }
}
