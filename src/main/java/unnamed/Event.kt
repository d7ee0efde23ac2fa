/*
 * Wraps a value so that observers get it once: the first getContentIfNotHandled call flips the
 * handled flag and returns it, while peekContent reads it at any time.
 */
package unnamed

/** A value posted once to observers, such as a navigation action; it is handled by the first reader only. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content
}
