/*
 * A single object that opens the app's private preferences file by name on each call. Every alias
 * field refers to this same object, so every alias and getter reaches the same store.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Gives the app's shared preferences ("TorrovoTV": login, time shift, parental settings...). */
object Injector {
    /**
     * The one file name passed to getSharedPreferences, so all callers read and write a single
     * store.
     */
    private const val NAME = "TorrovoTV"

    /** The same provider under the names the screens use. */
    @JvmField
    val preferences: Injector = this

    @JvmField
    val DEFAULT: Injector = this

    @JvmField
    val preferencesProvider: Injector = this

    @JvmField
    val locator: Injector = this

    @JvmField
    val instance: Injector = this

    /** The app's shared preferences. */
    fun get(context: Context): SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Same as [get]. */
    fun getPreferences(context: Context): SharedPreferences = get(context)

    /** Same as [get]. */
    fun prefs(context: Context): SharedPreferences = get(context)
}
