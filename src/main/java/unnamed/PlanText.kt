package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The texts of one plan on the billing screen, in the order of the seven strings of the
 * purchase_mobile*_texts arrays: title, period, two feature lines with their prices, and a link.
 */
@Serializable
data class PlanText(
    @JvmField val title: String? = null,
    @JvmField @SerialName("label") val period: String? = null,
    @JvmField @SerialName("line1") val lineFirst: String? = null,
    @JvmField @SerialName("line1_price") val price: String? = null,
    @JvmField @SerialName("line2") val lineSecond: String? = null,
    @JvmField @SerialName("line2_price") val lineSecondPrice: String? = null,
    @JvmField val url: String? = null,
) {
    /** The feature lines of the plan. */
    @Transient
    @JvmField
    val features: List<String> = listOfNotNull(lineFirst, lineSecond)
}
