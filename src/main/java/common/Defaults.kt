/*
 * Shared default values, inlined at compile time wherever they are used.
 */
package common

/** Default values the DTOs give to absent JSON fields. */
object Defaults {
    const val DEFAULT_STRING = ""
}
