package unnamed

import kotlinx.serialization.Serializable

/** A named section of a catalogue page or a details card (a collection, a genre or a person). */
@Serializable
data class ContinueSection(
    @JvmField val id: Long = 0L,
    @JvmField val name: String? = null,
    @JvmField val title: String? = null,
)
