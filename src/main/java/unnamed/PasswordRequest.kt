package unnamed

/** An accepted parental code and the kind of check it passed, as the channel management screen takes them. */
class PasswordRequest(@JvmField val password: Long, @JvmField val type: Int)
