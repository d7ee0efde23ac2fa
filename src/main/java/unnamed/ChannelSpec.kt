package unnamed

/** A value the billing screen renders, holding the screen's content state. */
open class ChannelSpec(@JvmField val state: Any? = null)
