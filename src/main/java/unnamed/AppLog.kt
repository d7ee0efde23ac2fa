/*
 * Sends app logging to Timber, and each method forwards to the matching Timber call.
 */
package unnamed

import timber.log.Timber

/** The app's log, written through Timber. */
object AppLog {
    /** Timber's forest, for tagged logging. */
    @JvmField
    val forest: Timber.Forest = Timber.Forest

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    /** A debug trace of the given values. */
    @JvmStatic
    fun trace(vararg args: Any?) = Timber.d(args.joinToString())

    /**
     * The tag applies to this call only. The throwable goes first, as Timber's w takes it.
     */
    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) = Timber.tag(tag).w(error, message)
}
