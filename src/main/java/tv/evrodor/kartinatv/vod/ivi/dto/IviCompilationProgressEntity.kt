package tv.evrodor.kartinatv.vod.ivi.dto

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The "error" and "message" fields come from the base response class.
@Serializable
data class IviCompilationProgressEntity(
    @SerialName("result")
    val videos: List<IviCompilationHistoryItem> = listOf()
) : ApiResponse()
