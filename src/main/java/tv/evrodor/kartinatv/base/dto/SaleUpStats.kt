package tv.evrodor.kartinatv.base.dto

import kotlinx.serialization.Serializable

/** Body of the free-to-paid analytics event: the old and new login and the product bought. */
@Serializable
data class SaleUpStats(
    @JvmField val oldLogin: String,
    @JvmField val newLogin: String,
    @JvmField val productId: String,
)
