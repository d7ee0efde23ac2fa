/*
 * Each auth step yields one of three results, and being sealed lets a when cover them all.
 */
package unnamed

/** The outcome of one auth step: the account, no call needed, or the error. */
sealed interface CallResult

data class CallSuccess(@JvmField val data: Any?) : CallResult

object CallEmpty : CallResult

data class CallFailure(@JvmField val error: Throwable?) : CallResult

/** The error of a sign-in the user left. */
class LoginCancelledError : Exception("Login cancelled")
