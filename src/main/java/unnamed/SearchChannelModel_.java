/*
 * An Epoxy model over a single TextView. The shared base attaches click and span behaviour first,
 * then this model writes one or two lines of text.
 */
package unnamed;

import android.widget.TextView;

import tv.evrodor.kartinatv.tv.dto.TVChannel;

/**
 * A channel of the search screen's channel carousel (ChannelsCarouselModelBuilder): the channel's
 * title over the title of its live programme.
 */
public final class SearchChannelModel_ extends SearchRowModel<TextView> {
    public TVChannel channel;

    @Override
    protected int getDefaultLayout() {
        // R.layout.search_channel_item
        return 2131558693;
    }

    @Override
    public void bind(TextView view) {
        super.bind(view);
        String programme = this.channel.getEpg().getTitle();
        // With an empty programme title only the channel title shows. Otherwise the two are joined
        // by a newline, for example "News\nMorning show".
        view.setText(programme.isEmpty() ? this.channel.getTitle() : this.channel.getTitle() + "\n" + programme);
    }
}
