package tv.evrodor.kartinatv.account.dto.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timeshift setting.
 * @property value The timeshift value
 * @property items Allowed values, serialized as `allowed`
 */
@Serializable
data class TimeShift(
    val value: Int = 0,
    @SerialName("allowed")
    val items: List<String> = listOf()
)
