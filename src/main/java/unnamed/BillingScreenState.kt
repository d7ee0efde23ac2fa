package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.evrodor.kartinatv.billing.Images

/**
 * The content of the billing screen as the server sends it (the keys of
 * tv.evrodor.kartinatv.billing.PromotionInfo, plus the button labels). Every field may be absent;
 * the screen then falls back to its own texts.
 */
@Serializable
data class BillingScreenState(
    @JvmField @SerialName("trial") val title: String? = null,
    @JvmField @SerialName("condition") val subtitle: String? = null,
    @JvmField @SerialName("properties") val features: List<String>? = null,
    @JvmField val images: Images? = null,
    @JvmField @SerialName("subscriptions") val planTexts: List<PlanText>? = null,
    @JvmField val description: PlanDescription? = null,
) {
    companion object {
        @JvmField
        val DEFAULT = BillingScreenState()
    }
}
