/*
 * Serializable subtitle statistics record that nests a CaptionsStatsData payload under login,
 * device, serial and name fields.
 */
package tv.evrodor.kartinatv.base.dto

import android.os.Build
import kotlinx.serialization.Serializable

@Serializable
data class CaptionsStats(
    val login: Long,
    val device: String,
    val serial: String,
    val name: String,
    val data: CaptionsStatsData,
) {
    /**
     * Fills device from Build.MODEL at construction time and fixes name to "Subtitles".
     */
    constructor(
        login: Long,
        serial: String,
        data: CaptionsStatsData
    ) : this(
        login = login,
        device = Build.MODEL,
        serial = serial,
        name = "Subtitles",
        data = data
    )
}
