/*
 * Reads a single item's info from the JSON "result" object, which falls back to a default
 * IviVodInfo when absent.
 */
package tv.evrodor.kartinatv.vod.ivi.dto

import base.IviBaseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IviVodItemEntity(
    @SerialName("result")
    val item: IviVodInfo = IviVodInfo(),
) : IviBaseEntity()
