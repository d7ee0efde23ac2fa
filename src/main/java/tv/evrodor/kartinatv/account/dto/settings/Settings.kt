/*
 * Groups six setting sections for kotlinx serialization; none has a default, so decoding fails
 * when any key is absent, and three keys are renamed.
 */
package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val bitrate: Bitrate,
    val catchup: Catchup,
    @SerialName("server")
    val streamServer: StreamServer,
    @SerialName("standard")
    val streamStandard: StreamStandard,
    @SerialName("timeshift")
    val timeShift: TimeShift,
    val teleteka: Teleteka
)
