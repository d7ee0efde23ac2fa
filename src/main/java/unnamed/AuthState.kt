package unnamed

import tv.evrodor.kartinatv.account.dto.Account

/** What the sign-in screen shows; AuthStateHandler turns each CallResult into one. */
sealed interface AuthState

/** No auth step has finished yet (AuthViewModel's first state). */
data class Backoff(@JvmField val loading: Boolean) : AuthState

/** Signed in; the account is already in Room and in the prefs. */
data class AuthSuccess(@JvmField val account: Account?) : AuthState

/** The stored session was kept without a call. */
data class AuthSkipped(@JvmField val remember: Boolean) : AuthState

/** Sign-in is needed; the credentials typed so far are kept. */
data class AuthRequired(@JvmField val login: String, @JvmField val password: String) : AuthState

/** Sign-in failed with [message]. */
data class AuthFailed(@JvmField val message: String?, @JvmField val login: String, @JvmField val password: String) : AuthState

/** AuthViewModel's `stateStore` value: the auth state and whether the onboarding shows. */
data class Emission(@JvmField val state: AuthState, @JvmField val showBoarding: Boolean = false)
