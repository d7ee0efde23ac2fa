/*
 * Thin wrappers over Guava Preconditions and Kotlin require that throw the standard exceptions
 * when a check fails.
 */
package unnamed

import com.google.common.base.Preconditions

/** Argument and state checks, and the failures that end a check. */
object Checks {
    /**
     * A false condition throws IllegalArgumentException.
     */
    @JvmStatic
    fun checkArgument(condition: Boolean) = Preconditions.checkArgument(condition)

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) = Preconditions.checkArgument(condition, message)

    /** Same check with the message first. */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) = Preconditions.checkArgument(condition, message)

    /**
     * A false condition throws IllegalStateException.
     */
    @JvmStatic
    fun checkState(condition: Boolean) = Preconditions.checkState(condition)

    /**
     * A null value throws NullPointerException whose message is the template with %s replaced by
     * argument.
     */
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?, template: String, argument: Any?): T = Preconditions.checkNotNull(value, template, argument)

    /** Fails unless [value] is zero or more; [name] names the value in the message. */
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        // E.g. value -1 with name "count" throws IllegalArgumentException: count cannot be
        // negative but was: -1.
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    /**
     * Kotlin == calls equals and treats two nulls as equal.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = Errors.noWhenBranchMatched()

    @JvmStatic
    fun fail(message: String): Nothing = Errors.illegalState(message)
}
