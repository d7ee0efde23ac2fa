package unnamed

import kotlinx.serialization.Serializable

/**
 * The offer stored with a download, as UTF-8 JSON: who downloaded it, the provider and link the
 * media is resolved from, and the title, season and episode details the downloads screens show.
 */
@Serializable
data class PurchaseDto(
    val login: String?,
    val link: String?,
    val name: String?,
    val contentId: String?,
    val provider: String?,
    val cachedFirst: String?,
    val cachedSecond: String?,
    val title: String?,
    val subtitle: String?,
    val isEpisode: Boolean,
    val seasonNumber: Int?,
    val seasonName: String?,
    val episodeTitle: String?,
    val episodeInfo: String?,
    val episodeNumber: Int,
    val ageRating: String?,
    val year: String?,
    val genre: String?,
    val duration: Long?,
    val timestamp: Long?,
)
