/*
 * Deserializes a response whose "result" array becomes the category list, empty when that field is
 * absent.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import api.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviCategoriesEntity(
    @SerialName(value = "result") val categories: List<IviCategory> = listOf()
) : BaseResponse()
