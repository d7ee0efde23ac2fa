/*
 * Kotlin helpers typed Nothing that delegate to Errors. fail, illegalState and error share one
 * path, and illegalArgument and report share another.
 */
package unnamed

/** Throw helpers: states and arguments the code does not allow. */
object Assertions {
    @JvmStatic
    fun fail(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun error(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun report(message: String): Nothing = Errors.illegalArgument(message)

    /** Fails when a parameter declared non-null received null. */
    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) {
        // The message names the parameter. For a parameter named code it ends with "is null:
        // code".
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
}
