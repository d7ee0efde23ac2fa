/*
 * Both methods behave alike: each hands its message to Errors.illegalState and never returns.
 */
package unnamed

/** Throw helpers for states the coroutine code does not allow. */
object StateErrors {
    @JvmStatic
    fun raise(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = Errors.illegalState(message)
}
