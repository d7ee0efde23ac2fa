package unnamed

import kotlinx.serialization.UnknownFieldException

/** Throw helpers: each ends the call with the exception its name tells. */
object Errors {
    /** A state the code does not allow, for example a coroutine resumed before it was invoked. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** An argument the code does not accept. */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** A `when` over a closed set of cases met a value outside it. */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** A serializer met a field index its class does not have. */
    @JvmStatic
    fun unknownField(index: Int): Nothing = throw UnknownFieldException(index)

    /** An iterator was asked for an element after its last one. */
    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()
}
