package unnamed

/** Backend hosts tried when the saved host does not answer `check.html`. */
object Hosts {
    /** The local base URL of [ApiUrls.LOCAL_PROPERTY] when it is set; the code names no other. */
    @JvmStatic
    val fallbacks: List<String>
        get() = listOfNotNull(ApiUrls.local())
}
