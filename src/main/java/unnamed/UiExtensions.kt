/*
 * Navigates to the VOD details destination with an argument bundle built from a deep link's parts.
 * The three public entry points take the same parameters and all end in openVod, so links of
 * different shapes open the same screen. The bundle uses the keys SubscriptionEvent.getArguments
 * writes, with continue_watch_data and ad_flow_data set to null and related set to false.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavController

/**
 * Opens a VOD title from a deep link on the VOD details destination (2131362197), with the
 * arguments of [IviDetailsDirections]: promo is the link's provider, url the title's address.
 */
object UiExtensions {
    private const val VOD_DETAILS = 2131362197

    /** "{category}/v7?id={id}": a title of a catalogue with its own details route. */
    @JvmStatic
    fun openVodDetails(nav: NavController, url: String, seasonId: String?, episodeId: String?, play: Boolean, provider: String) =
        openVod(nav, url, seasonId, episodeId, play, provider)

    /** "/v3/{provider}/{id}/content{query}": a title's content route. */
    @JvmStatic
    fun openVodContent(nav: NavController, url: String, seasonId: String?, episodeId: String?, play: Boolean, provider: String) =
        openVod(nav, url, seasonId, episodeId, play, provider)

    /** "{category}/{id}": a title's page. */
    @JvmStatic
    fun openVodPage(nav: NavController, url: String, seasonId: String?, episodeId: String?, play: Boolean, provider: String) =
        openVod(nav, url, seasonId, episodeId, play, provider)

    private fun openVod(nav: NavController, url: String, seasonId: String?, episodeId: String?, play: Boolean, provider: String) {
        // bundleOf stores null values as null entries, so a link without a season or episode still
        // reaches the destination with those keys present and null.
        nav.navigate(
            VOD_DETAILS,
            bundleOf(
                "promo" to provider,
                "play" to play,
                "url" to url,
                "season_id" to seasonId,
                "episode_id" to episodeId,
                "continue_watch_data" to null,
                "related" to false,
                "ad_flow_data" to null
            )
        )
    }
}
