/*
 * Holds one store's billing health decoded from JSON: a free-form status and an availability flag
 * that is false whenever the key is absent.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.Serializable

/** The state of one store's billing as `GET v3/billing/health` reports it. */
@Serializable
data class ProviderState(
    @JvmField val status: String? = null,
    @JvmField val available: Boolean = false,
) {
    companion object {
        /** Used when the health check fails: not available. */
        @JvmField
        val DEFAULT = ProviderState()
    }
}
