package unnamed

import kotlinx.serialization.Serializable

/** The labels of the billing screen's primary and secondary buttons. */
@Serializable
data class PlanDescription(
    @JvmField val primary: LocalizedText? = null,
    @JvmField val secondary: LocalizedText? = null,
)
