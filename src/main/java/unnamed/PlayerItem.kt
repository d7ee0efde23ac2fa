package unnamed

/** Kind of the item the player holds. */
enum class ContentKind { CHANNEL, RADIO, MOVIE, SEASON }

/** The item the main screen's player holds. */
open class PlayerItem(@JvmField val kind: ContentKind)

/** A radio item: played as audio only, never in picture-in-picture. */
class AudioItem(@JvmField val id: Int) : PlayerItem(ContentKind.RADIO)
