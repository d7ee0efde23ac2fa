/*
 * Holds one parsed collection; with no defaults, id, title and "collection_category_id" must all
 * be present.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviCollection(
    val id: Long,
    val title: String,
    @SerialName(value = "collection_category_id") val categoryId: Long
)
