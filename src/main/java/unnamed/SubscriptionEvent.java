/*
 * A navigation request for starting playback through the subscription screen, read by the
 * Navigation component. getActionId names the action to follow, and getArguments packs every field
 * into a fresh Bundle under the destination's argument keys. These are the same keys
 * UiExtensions.openVod writes for the VOD details destination. All fields are final and set once
 * in the constructor, so repeated getArguments calls give equal bundles.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;

/**
 * Navigation to playback through the subscription screen, built by
 * {@link AppSessionHelper#postPlaybackEvent}; carries the same arguments as {@link ContinueEvent}
 * plus the source the playback was started from.
 */
public final class SubscriptionEvent implements NavDirections {
    public final String promo;
    public final boolean play;
    public final String url;
    public final String seasonId;
    public final String episodeId;
    public final String source;
    public final VodContinueArg continueWatchData;
    public final boolean related;
    public final AdFlowData adFlowData;

    public SubscriptionEvent(String promo, boolean play, String url, String seasonId, String episodeId,
                             String source, VodContinueArg continueWatchData, boolean related, AdFlowData adFlowData) {
        this.promo = promo;
        this.play = play;
        // url is the only argument checked: a null url fails here with a NullPointerException
        // whose message is "url", at construction rather than at navigation.
        this.url = Objects.requireNonNull(url, "url");
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.source = source;
        this.continueWatchData = continueWatchData;
        this.related = related;
        this.adFlowData = adFlowData;
    }

    @Override
    public Bundle getArguments() {
        // The key strings must match the destination's argument names. A null string or parcelable
        // is stored as a null entry under its key.
        Bundle bundle = new Bundle();
        bundle.putString("promo", promo);
        bundle.putBoolean("play", play);
        bundle.putString("url", url);
        bundle.putString("season_id", seasonId);
        bundle.putString("episode_id", episodeId);
        bundle.putString("source", source);
        bundle.putParcelable("continue_watch_data", continueWatchData);
        bundle.putBoolean("related", related);
        bundle.putParcelable("ad_flow_data", adFlowData);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionPlaybackSubscription;
    }
}
