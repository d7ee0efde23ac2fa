/*
 * Decodes a home-screen playback block from JSON and converts it into the app's generic Block
 * model. PlaybackBlock holds the block's metadata and a list of Items, each carrying nested
 * Details and optional links. toBlock maps every Item to a BlockItem, builds a synthetic
 * EpgLiveItem from the item's numeric content id and duration, and copies the block-level links
 * and order across unchanged.
 */
package tv.evrodor.kartinatv.home.db.playback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.base.dto.Link
import tv.evrodor.kartinatv.base.dto.Links
import tv.evrodor.kartinatv.home.db.Background
import tv.evrodor.kartinatv.home.db.Block
import tv.evrodor.kartinatv.home.db.BlockItem
import tv.evrodor.kartinatv.home.db.Rating
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem

/**
 * Every property has a default, so JSON missing any key still decodes.
 */
@Serializable
data class PlaybackBlock(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val items: List<Item> = emptyList(),
    @SerialName("_links") val links: Links = Links(),
    val order: Int = 0,
) : Comparable<PlaybackBlock> {

    fun toBlock(): Block {
        return Block(
            id, title, type, items.map {
                // A content id that is empty or not numeric becomes 0. The parsed id is used as
                // the programme start and start plus duration as its end; for content id "1000"
                // and duration 300, the start is 1000 and the end is 1300.
                val contentId = it.details.contentId.toLongOrNull() ?: 0L
                val duration = it.details.durationSeconds ?: 0L
                // The id is the item's own id for the "channels" source and the content id
                // otherwise. Fetch and self both point at the content path. An archive item with
                // position 60 and content id "1000" gets a position of 1060.
                BlockItem(
                    if (it.source == "channels") it.id else it.details.contentId,
                    it.title ?: "",
                    it.details.description,
                    it.details.genres,
                    it.details.durationSeconds,
                    it.details.years,
                    Links(
                        fetch = Link(it.links?.content?.path
                            ?: ""), self = Link(it.links?.content?.path
                            ?: ""), play = Link(it.links?.play?.path
                            ?: "")
                    ),
                    Background(it.details.background, null),
                    it.details.type ?: "",
                    it.source,
                    it.logo ?: "",
                    it.details.rating,
                    EpgLiveItem(
                        contentId,
                        contentId + duration,
                        it.details.title ?: "",
                        it.details.subtitle,
                        it.details.description,
                        it.details.ageLimit,
                        it.details.category,
                        duration,
                        it.details.background
                    ),
                    // Archive positions are offset by the start value parsed from the content id
                    when (it.details.type) {
                        "archive" -> (it.details.positionSeconds ?: 0L) + contentId
                        else -> it.details.positionSeconds ?: 0L
                    }
                )
            }, links, order
        )
    }

    override fun compareTo(other: PlaybackBlock): Int {
        // Sorts blocks by ascending order value; blocks with equal order compare as 0.
        return order - other.order
    }

    /**
     * When links or either nested link is absent, toBlock substitutes a Link with an empty path.
     */
    @Serializable
    data class Item(
        val id: String = "",
        val source: String = "",
        val title: String? = null,
        val logo: String? = null,
        val details: Details = Details(),
        @SerialName("_links") val links: Links? = null,
    ) {
        /**
         * Snake-case JSON keys are mapped to camel-case properties. Position and duration are read
         * from the "position" and "duration" keys.
         */
        @Serializable
        data class Details(
            val title: String? = null,
            val subtitle: String? = null,
            val description: String? = null,
            val background: String? = null,
            val backgrounds: Background? = null,
            val category: String? = null,
            val genres: List<String> = emptyList(),
            val rating: Rating? = null,
            val years: String? = null,
            @SerialName("age_limit") val ageLimit: String? = null,
            @SerialName("content_id") val contentId: String = "",
            val type: String? = null,
            @SerialName("position") val positionSeconds: Long? = null,
            @SerialName("duration") val durationSeconds: Long? = null
        )

        /**
         * Both links are optional, matching the nullable chain used in toBlock.
         */
        @Serializable
        data class Links(val content: Link? = null, val play: Link? = null)
    }
}
