/*
 * Three names for the same read of the device's wall clock.
 */
package unnamed

/** The current time in epoch milliseconds, as the programme guide and playback compare it. */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = now()

    @JvmStatic
    fun currentMillis(): Long = now()
}
