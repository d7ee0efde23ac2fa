/*
 * Deserializes a response whose "result" array becomes the collection list, empty when that field
 * is absent.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import api.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviCollectionsEntity(
    @SerialName(value = "result") val collections: List<IviCollection> = listOf()
) : BaseResponse()
