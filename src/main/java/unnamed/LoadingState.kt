package unnamed

/** Whether a view model's request is running; a screen's refresh spinner follows [loading]. */
class LoadingState(@JvmField val loading: Boolean)
