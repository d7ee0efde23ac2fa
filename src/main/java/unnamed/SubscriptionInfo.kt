/*
 * Holds the account data the server returns, decoded with kotlinx.serialization. The plan id is
 * read from the JSON key plan_id, and every field defaults to null, so NONE, built with no
 * arguments, has all four fields null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account the server returns from `store-kit/google/account` and `/credentials`: the
 * credentials to log in with, and the expiry and plan of the subscription the server verified.
 * Absent keys decode as null.
 */
@Serializable
data class SubscriptionInfo(
    @JvmField val login: String? = null,
    @JvmField val password: String? = null,
    @JvmField val expiry: String? = null,
    @JvmField @SerialName("plan_id") val planId: String? = null,
) {
    companion object {
        /** An account with nothing in it. */
        @JvmField
        val NONE = SubscriptionInfo()
    }
}
