package tv.evrodor.kartinatv.billing

import kotlinx.serialization.Serializable

/** Answer of `GET api/json/v3/billing/health`: the billing state of each store. */
@Serializable
data class BillingProvidersStatus(
    @JvmField val google: ProviderState? = null,
    @JvmField val apple: ProviderState? = null,
    @JvmField val amazon: ProviderState? = null,
)
