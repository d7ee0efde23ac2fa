package unnamed

import kotlinx.serialization.Serializable

/** A button label of the billing screen and the address the button opens; either may be absent. */
@Serializable
data class LocalizedText(
    @JvmField val text: String? = null,
    @JvmField val url: String? = null,
)
