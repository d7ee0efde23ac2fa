package unnamed

/** The resume record of a download: its id and the position (seconds) it plays from. */
class MyCoroutine(@JvmField val id: String, @JvmField val position: Long)
