package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An entry of the stream standard setting.
 *
 * @property value The value of the entry
 * @property title A name of the entry
 * @property catchup Options of the entry, serialized as `options`
 */
@Serializable
data class StreamStandardItem(
    val value: String = "",
    val title: String = "",
    @SerialName("options")
    val catchup: Options = Options()
)
