/*
 * Serializable wrapper for one optional country code; a missing field decodes to null.
 */
package tv.evrodor.kartinatv.billing

import kotlinx.serialization.Serializable

@Serializable
data class CountryCode(val countryCode: String? = null)
