/*
 * Gives Java callers static throwing helpers that forward to Errors, and reads the failure out of
 * a Result held as a plain object; the file-wide suppression is what lets the code reach the
 * internal Result.Failure class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

/** Throw helpers of the coroutine and serialization code, and the reading of a failed result. */
object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = Errors.illegalState(message)

    /**
     * Same as illegalState under another name; both throw through Errors.illegalState.
     */
    @JvmStatic
    fun raise(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = Errors.noWhenBranchMatched()

    /**
     * Same as noWhenBranchMatched under another name.
     */
    @JvmStatic
    fun noBranch(): Nothing = Errors.noWhenBranchMatched()

    /** The exception of a `runCatching` result held as a plain object, or null when it succeeded. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result.Failure)?.exception
}
