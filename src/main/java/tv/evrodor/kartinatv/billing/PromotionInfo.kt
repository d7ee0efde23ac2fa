/*
 * Holds promotion data decoded with kotlinx.serialization, where JSON keys such as "trial" and
 * "properties" map to renamed properties and any missing key decodes to null.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionInfo(
    @SerialName("trial") val title: String? = null,
    @SerialName("condition") val condition: String? = null,
    @SerialName("properties") val benefits: List<String>? = null,
    @SerialName("images") val images: Images? = null,
    @SerialName("links") val links: Links? = null,
    @SerialName("subscriptions") val subscriptions: List<Subscription>? = null,
) {
    companion object {
        /**
         * EMPTY is a shared instance in which every field is null.
         */
        val EMPTY = PromotionInfo()
    }
}
