/*
 * Turns a content item into one with server-chosen ads, using two sequential requests: the policy
 * first, then the ad for break index 0, requested only when the policy's show time is positive.
 * The two loaders log a non-success status and return null for a missing or unexpected payload.
 * withAds catches exceptions and returns the item unchanged, so a failure leaves playback without
 * ads.
 */
package tv.evrodor.kartinatv.ad

import android.net.Uri
import androidx.media3.common.MediaItem
import tv.evrodor.kartinatv.ad.dto.AdFlowData
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy
import tv.evrodor.kartinatv.ad.dto.GoogleAd
import unnamed.ApiResult
import unnamed.AppLog
import unnamed.AppUtils
import unnamed.Injector
import unnamed.LoadStatus
import unnamed.VariantApiCall

/**
 * The VOD player's ad step (VodPlayerViewModel's loadVodAdPolicy and loadAd, whose view model this
 * program does not have): the ad server's VOD ad policy of a content item ([client].fetchVodPolicy,
 * GET /api/v2/vod/policy?login&provider&vod_id&page&block_id) and, when the policy shows ads
 * (show_time > 0), its ad ([client].fetchVodAd, GET /api/v2/vod/ad?login&provider&vod_id&page&counter,
 * a GoogleAd whose tag is a VAST document). The policy places the ad breaks: the first at start_pause
 * seconds of the content (0: before it), then one every pause seconds within the item's duration.
 */
class VodAdLoader(private val client: VariantApiCall) {

    /** The VOD ad policy of content [vodId] of [provider] (the ad flow's page and block, if any), or null. */
    suspend fun loadVodAdPolicy(provider: String, vodId: String, adFlowData: AdFlowData?): ChannelAdPolicy? {
        // Without ad flow data, empty page and block values are sent rather than left out.
        val result = client.fetchVodPolicy(login(), provider, vodId, adFlowData?.page.orEmpty(),
            adFlowData?.blockId.orEmpty()) as ApiResult<*>?
        if (result?.status != LoadStatus.SUCCESS) AppLog.warn("VodAdLoader", "loadVodAdPolicy", null)
        // A failed call, or a payload of another type, yields null through the safe cast.
        return result?.data as? ChannelAdPolicy
    }

    /** The ad of break [index] of content [vodId], or null. */
    suspend fun loadAd(provider: String, vodId: String, adFlowData: AdFlowData?, index: Int): GoogleAd? {
        val result = client.fetchVodAd(login(), provider, vodId, adFlowData?.page.orEmpty(), index) as ApiResult<*>?
        if (result?.status != LoadStatus.SUCCESS) AppLog.warn("VodAdLoader", "loadAd", null)
        // An ad with an empty tag address counts as no ad, since there is nothing to load.
        return (result?.data as? GoogleAd)?.takeIf { it.adUrl.isNotEmpty() }
    }

    /**
     * [item] (content [vodId] of [provider], [durationS] seconds long when known) with the ad its
     * policy asks for: the ad's tag and the breaks (AdBreaks) as its ads configuration, which the
     * app's player plays through VastAdsLoader. Without a policy, an ad or on a failure (logged), the
     * item as it is.
     */
    suspend fun withAds(item: MediaItem, provider: String, vodId: String, adFlowData: AdFlowData?, durationS: Long?): MediaItem {
        try {
            val policy = loadVodAdPolicy(provider, vodId, adFlowData) ?: return item
            if (policy.showTime <= 0L) return item
            // Only break 0's ad is fetched; VastAdsLoader plays that same ad at every break.
            val ad = loadAd(provider, vodId, adFlowData, 0) ?: return item
            val times = ArrayList<Long>()
            // A negative start pause is clamped to 0, which makes the first break a pre-roll.
            var at = policy.startPause.coerceAtLeast(0L)
            // Seconds are multiplied by 1,000,000 to get the microseconds that AdPlaybackState
            // uses.
            times.add(at * 1_000_000L)
            // For example, startPause 60, pause 600 and duration 1500 s give breaks at 60, 660 and
            // 1260 s; 1860 is not below 1500, so the loop stops. With no pause or no known
            // duration, only the first break is added.
            while (policy.pause > 0L && durationS != null && at + policy.pause < durationS) {
                at += policy.pause
                times.add(at * 1_000_000L)
            }
            // The ad's address becomes the ads tag, and AdBreaks as the ads id carries the break
            // times to VastAdsLoader, keyed by this item's media id.
            return item.buildUpon().setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(ad.adUrl))
                .setAdsId(AdBreaks(item.mediaId, times)).build()).build()
        } catch (e: Exception) {
            AppLog.warn("VodAdLoader", "withAds", e)
            return item
        }
    }

    /**
     * Reads the stored login on every call; a missing login is sent as an empty string.
     */
    private fun login(): String = Injector.preferences.get(AppUtils.context()).getString("login", "").orEmpty()
}
