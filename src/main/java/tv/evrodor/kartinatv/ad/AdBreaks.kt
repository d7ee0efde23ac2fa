/*
 * Equality over both fields decides whether an ads id belongs to the same item.
 */
package tv.evrodor.kartinatv.ad

/**
 * The ads id of a VOD item's ads configuration: where the item's ad breaks fall ([timesUs], content
 * microseconds; 0 is before the content), as the item's VOD ad policy places them. VastAdsLoader
 * plays the tag's ad at each of them; an item without it (a channel's ad) has one break, before
 * the stream. [mediaId] keeps two items' ads apart.
 */
data class AdBreaks(val mediaId: String, val timesUs: List<Long>) {
    /**
     * Builds a new primitive array on each call, keeping the order, as AdPlaybackState needs.
     */
    fun times(): LongArray = timesUs.toLongArray()
}
