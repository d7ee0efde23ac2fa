/*
 * Holds a login and password from JSON, also Parcelable; absent keys decode to empty strings.
 */
package tv.evrodor.kartinatv.account.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchasedAccount(
    val login: String = "",
    val password: String = "",
) : Parcelable
