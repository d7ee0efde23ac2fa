/*
 * Serializable account settings: the keys standard and timeshift map to renamed properties, and
 * every field has a default.
 */
package tv.evrodor.kartinatv.account.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountSettings(
    val catchup: Long = 1,
    @SerialName("standard")
    val streamStandard: String = "",
    @SerialName("timeshift")
    val timeShift: Int = 0,
    val teleteka: Boolean = true,
)
