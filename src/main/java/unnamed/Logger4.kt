/*
 * Gathers one logging call and many differently named helpers that all end in an exception. Each
 * helper returns Nothing, so a caller can use it as an expression that never completes normally.
 * The first six hand the message to Errors.illegalArgument, the last five to Errors.illegalState.
 * Only info writes to the log.
 */
package unnamed

import android.util.Log

/** Failure helpers of the billing, collection and navigation code, and an informational log. */
object Logger4 {
    /**
     * The tag under which info writes to Android's log.
     */
    private const val TAG = "Logger4"

    /** Logs [message] for information. */
    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun logWarning(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun reportError(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun reportNullArgument(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = Errors.illegalArgument(message)

    @JvmStatic
    fun fail(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun logError(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun error(message: String): Nothing = Errors.illegalState(message)

    @JvmStatic
    fun k(message: String): Nothing = Errors.illegalState(message)
}
