package unnamed

/** A request that succeeded without content to show; ErrorMapper shows the no-content message for it. */
class NoContentException @JvmOverloads constructor(message: String? = null) : Exception(message)
