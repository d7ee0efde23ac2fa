package unnamed

import base.IviBaseEntity
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.vod.ivi.dto.Version

/**
 * The IVI geocheck "whoami" answer (MobileApiService.getWhoAmI): "result" holds the fields asked for,
 * here actual_app_version; a missing result decodes to a default Version().
 */
@Serializable
data class WhoAmIResponse(
    val result: Version = Version(),
) : IviBaseEntity()
