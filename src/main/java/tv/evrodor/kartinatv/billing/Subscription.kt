/*
 * Describes one subscription offer decoded with kotlinx.serialization: two text lines, each paired
 * with its own price string from the "line1_price" and "line2_price" keys, plus a URL, with every
 * field defaulting to null when absent.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Subscription(
    val title: String? = null,
    val label: String? = null,
    @SerialName("line1") val lineFirst: String? = null,
    @SerialName("line1_price") val lineFirstPrice: String? = null,
    @SerialName("line2") val lineSecond: String? = null,
    @SerialName("line2_price") val lineSecondPrice: String? = null,
    @SerialName("url") val url: String? = null,
) {
    companion object
}
