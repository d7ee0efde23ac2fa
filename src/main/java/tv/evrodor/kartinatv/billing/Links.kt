/*
 * Serializable pair of optional Link entries, read from the JSON keys privacy_policy and
 * term_of_use.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Links(
    @SerialName("privacy_policy")
    val privacyPolicy: Link? = null,
    @SerialName("term_of_use")
    val termsOfUse: Link? = null
) {
    /**
     * Uses the short labels privacy and terms rather than the property or JSON key names.
     */
    override fun toString(): String {
        return "Links(privacy=$privacyPolicy, terms=$termsOfUse)"
    }
}
