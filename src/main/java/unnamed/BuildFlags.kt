/*
 * SDK-level checks computed once, when the object is first loaded, plus one constant switch.
 * JvmField exposes each of them to Java callers as a static field.
 */
package unnamed

import android.os.Build

/** Platform-level checks the player controller makes before using newer picture-in-picture calls. */
object BuildFlags {
    @JvmField
    val isApi24: Boolean = Build.VERSION.SDK_INT >= 24

    @JvmField
    val isApi26: Boolean = Build.VERSION.SDK_INT >= 26

    @JvmField
    val isApi31: Boolean = Build.VERSION.SDK_INT >= 31

    /** Player volume swipe: reaching volume 0 first only flips the swipe direction (off in this build). */
    @JvmField
    val muteOnZeroVolume: Boolean = false
}
