package unnamed

/**
 * The credentials AuthViewModel holds in its `state`: login and password, the stored session token
 * (`sid_token`) and whether the user asked to sign in (auto-auth).
 */
data class AuthValue(
    @JvmField val login: String = "",
    @JvmField val password: String = "",
    @JvmField val token: String = "",
    @JvmField val remember: Boolean = false,
)
