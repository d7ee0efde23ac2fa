package tv.evrodor.kartinatv.tv.dto

import kotlinx.serialization.Serializable

/**
 * Избранное
 */
@Serializable
data class TVFavorites(
    val items: List<TVChannel> = emptyList(),
)
