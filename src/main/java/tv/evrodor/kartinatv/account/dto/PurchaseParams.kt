/*
 * Carries a purchase's product, order and token as snake_case JSON and as a Parcelable.
 */
package tv.evrodor.kartinatv.account.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to empty strings.
 */
@Parcelize
@Serializable
data class PurchaseParams(
    @SerialName("product_id") val productId: String = "",
    @SerialName("order_id") val orderId: String = "",
    @SerialName("token") val token: String = "",
) : Parcelable
