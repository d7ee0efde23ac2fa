package unnamed

import kotlinx.serialization.Serializable

/** Title and text of an error as the server words it for a dialog. */
@Serializable
class ErrorTexts(
    @JvmField val title: String? = null,
    @JvmField val text: String? = null,
)
