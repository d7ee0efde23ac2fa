package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A content service of the account, as GET api/json/v3/services lists it: its id and title, the
 * provider ("source") its catalogue comes from, whether the user has it selected, and the subtitle and
 * image its VOD board tile shows.
 */
@Serializable
data class ChannelEntry(
    @JvmField val id: String = "",
    @JvmField val title: String = "",
    @JvmField @SerialName("source") val providerId: String? = null,
    @JvmField val selected: Boolean = false,
    /** The line under the name on the VOD board's tile. */
    @JvmField val subtitle: String? = null,
    /** The logo on the VOD board's tile. */
    @JvmField val image: String? = null,
) {
    /** The name shown for the service. */
    fun displayName(): String = title
}
