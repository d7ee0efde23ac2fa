/*
 * Implements the media3 AdsLoader contract. It reads the ad tag on a background thread and answers
 * on the main thread with an AdPlaybackState holding one ad per break. start records the event
 * listener, clears state and registers playedListener. After that, every change (ad played, breaks
 * past the end skipped, load error) is a new immutable copy that replaces state and is pushed to
 * the listener. stop and release drop the listener, and comparing listener identity lets a late
 * answer for a stopped source be discarded.
 */
package tv.evrodor.kartinatv.ad;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * The app's plain ad player for channel and VOD ads (a GoogleAd's tag, a VAST document): media3
 * hands it the tag of a media item whose ads configuration carries one. It reads the document
 * through the app's media data source and gives the player its linear ad (the first MediaFile) at
 * each break: before the stream, or where a VOD item's AdBreaks place them (mid-rolls). A tag that
 * cannot be read or has no media file gives no ad, and the stream plays at once.
 */
public final class VastAdsLoader implements AdsLoader {
    public final DataSource.Factory dataSourceFactory;
    /**
     * Posts loader results back to the main looper, where the player and the event listener are
     * used.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * May be null; start then registers no playedListener, so neither played-ad marking nor
     * end-of-content skipping happens.
     */
    public Player player;
    /** The listener of the ads media source being played, null while none is started. */
    public EventListener listener;
    /**
     * The current ad plan: null until the loaded answer arrives and after stop, and every handler
     * checks it before acting.
     */
    public AdPlaybackState state;

    /** Marks an ad played when the player moves on from it to the stream. */
    public final Player.Listener playedListener = new Player.Listener() {
        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only a move from an ad (group index set) to content (unset) counts as played; moves
            // from ad to ad and seeks within content are ignored.
            if (state != null && listener != null && oldPosition.adGroupIndex != C.INDEX_UNSET
                    && newPosition.adGroupIndex == C.INDEX_UNSET) {
                // AdPlaybackState is immutable, so the marked copy replaces state and is sent
                // again for the source to apply.
                state = state.withPlayedAd(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup);
                listener.onAdPlaybackState(state);
            }
        }

        /** Skips the breaks at or past the end of the content, once its duration is known: none plays there. */
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            if (state == null || listener == null || player == null || timeline.isEmpty()) {
                return;
            }
            // Reads the period now playing; if its ads id differs from this loader's, the timeline
            // belongs to another item and is left alone.
            Timeline.Period period = timeline.getPeriod(player.getCurrentPeriodIndex(), new Timeline.Period());
            if (period.durationUs == C.TIME_UNSET || !Objects.equals(state.adsId, period.adPlaybackState.adsId)) {
                return;
            }
            AdPlaybackState skipped = state;
            // For example, with breaks at 0, 600 and 1200 s on a 1000 s item, only the 1200 s
            // group is skipped; groups with no unplayed ads stay as they are.
            for (int group = 0; group < skipped.adGroupCount; group++) {
                AdPlaybackState.AdGroup breakAt = skipped.getAdGroup(group);
                // Breaks placed at the end of the source are left out explicitly.
                if (breakAt.timeUs != C.TIME_END_OF_SOURCE && breakAt.timeUs >= period.durationUs && breakAt.hasUnplayedAds()) {
                    skipped = skipped.withSkippedAdGroup(group);
                }
            }
            // A reference comparison is enough: withSkippedAdGroup returns a new object, so an
            // unchanged reference means nothing was skipped and no update is sent.
            if (skipped != state) {
                state = skipped;
                listener.onAdPlaybackState(state);
            }
        }
    };

    public VastAdsLoader(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void setPlayer(Player player) {
        // Only stored here; the listener is attached in start, when a source begins.
        this.player = player;
    }

    @Override
    public void release() {
        if (player != null) {
            // Detaches playedListener from the old player before dropping it, so that player's
            // callbacks no longer reach this loader.
            player.removeListener(playedListener);
        }
        player = null;
        listener = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        // The new listener replaces any earlier one, which makes answers still pending for older
        // sources fail the identity check below.
        listener = eventListener;
        // Clearing the old plan makes the handlers ignore events until this source's own state
        // arrives.
        state = null;
        if (player != null) {
            player.addListener(playedListener);
        }
        // Reading the tag is blocking I/O, so each start runs it on a new named thread, away from
        // the main thread.
        new Thread(() -> {
            AdPlaybackState loaded;
            try {
                MediaItem ad = MediaItem.fromUri(readMediaFile(adTagDataSpec));
                // A VOD item's breaks come with its ads id (AdBreaks); a channel's ad plays before the stream.
                long[] times = adsId instanceof AdBreaks ? ((AdBreaks) adsId).times() : new long[]{0L};
                // One group per break time, each holding one ad that points at the same media
                // file; for example, times [0, 600000000] give two groups with the same ad.
                loaded = new AdPlaybackState(adsId, times);
                for (int group = 0; group < times.length; group++) {
                    loaded = loaded.withAdCount(group, 1).withAvailableAdMediaItem(group, 0, ad);
                }
            } catch (IOException | XmlPullParserException e) {
                Timber.tag("VastAdsLoader").w(e, "no ad for %s", adTagDataSpec.uri);
                // Only read and parse failures end here; they give a plan with no ad groups, so
                // the content plays without ads.
                loaded = new AdPlaybackState(adsId);
            }
            // A final copy is needed for the lambda, because loaded is reassigned.
            AdPlaybackState result = loaded;
            mainHandler.post(() -> {
                // A source stopped meanwhile (another item is playing) takes no answer.
                if (listener == eventListener) {
                    state = result;
                    eventListener.onAdPlaybackState(result);
                }
            });
        }, "VastAdsLoader").start();
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        if (player != null) {
            player.removeListener(playedListener);
        }
        // Only the listener that started the current source clears it; a stop for an older source
        // leaves the newer one in place.
        if (listener == eventListener) {
            listener = null;
            state = null;
        }
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    /** An ad that cannot be played is dropped, and the stream plays. */
    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        if (state != null && listener != null) {
            // Marks just that ad as failed in a new copy and sends it, so playback moves on to the
            // content.
            state = state.withAdLoadError(adGroupIndex, adIndexInAdGroup);
            listener.onAdPlaybackState(state);
        }
    }

    /** The first MediaFile of the VAST document at the tag. */
    public Uri readMediaFile(DataSpec tag) throws IOException, XmlPullParserException {
        // A fresh data source for each tag read, closed quietly even when open or read throws.
        DataSource source = dataSourceFactory.createDataSource();
        byte[] body;
        try {
            source.open(tag);
            body = DataSourceUtil.readToEnd(source);
        } finally {
            DataSourceUtil.closeQuietly(source);
        }
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser take the encoding from the document itself.
        parser.setInput(new ByteArrayInputStream(body), null);
        // Walks all events in document order, so the first non-empty MediaFile wins wherever it is
        // nested; an empty one is passed over and the search goes on.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "MediaFile".equals(parser.getName())) {
                String url = parser.nextText().trim();
                if (!url.isEmpty()) {
                    return Uri.parse(url);
                }
            }
        }
        // Thrown as an IOException so that start handles it like an unreadable tag.
        throw new IOException("The VAST document has no MediaFile: " + tag.uri);
    }
}
