/*
 * Pairs an orientation value with an owner object; the companion's static helpers join their
 * arguments and log them through Timber at debug, info or verbose level.
 */
package unnamed

import timber.log.Timber

/** Holds the controller's sensor orientation setting; its companion writes the controller's debug logs. */
class OrientationHelper(@JvmField val orientation: Int, @JvmField val owner: Any) {
    companion object {
        @JvmStatic
        fun logDebug(vararg args: Any?) = Timber.d(args.joinToString())

        @JvmStatic
        fun logInfo(vararg args: Any?) = Timber.i(args.joinToString())

        @JvmStatic
        fun logVerbose(vararg args: Any?) = Timber.v(args.joinToString())
    }
}
