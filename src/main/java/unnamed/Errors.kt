package unnamed

import kotlinx.serialization.SerializationException

/** Throw helpers: each ends the call with the exception its name tells. */
object Errors {
    /** A state the code does not allow, for example a coroutine resumed before it was invoked. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** Same as [illegalState]. */
    @JvmStatic
    fun raise(message: String): Nothing = illegalState(message)

    /** Same as [illegalState]. */
    @JvmStatic
    fun fail(message: String): Nothing = illegalState(message)

    /** An argument the code does not accept. */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** A `when` over a closed set of cases met a value outside it. */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** Same as [noWhenBranchMatched]. */
    @JvmStatic
    fun unreachable(): Nothing = noWhenBranchMatched()

    /** A serializer met a field index its class does not have. */
    @JvmStatic
    fun unknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    /** Same as [unknownField]. */
    @JvmStatic
    fun throwUnknownFieldIndex(index: Int): Nothing = unknownField(index)

    /** An iterator was asked for an element after its last one. */
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}
