/*
 * Static helpers shared by the screens. The two time conversions go through the device's default
 * time zone in opposite directions. toLocalDateTime turns epoch milliseconds into wall-clock time,
 * and toEpochMillis turns it back, so a zone change between the calls shifts the result. isLoading
 * reads a state flow's current value without suspending. onEach returns a flow that runs the
 * action before passing each value downstream. currentFragment walks two levels of primary
 * navigation fragments and gives null when either level has none.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import tv.evrodor.kartinatv.main.activity.MainActivity

/** Time conversions of the programme guide and list helpers of the screens. */
object TimeConstants {
    /**
     * What the channel search (ContentApiClient.getEpgForChannel) removes from a channel name before
     * it searches. The code does not show this pattern.
     */
    val unit: Regex
        get() = throw IllegalStateException("TimeConstants.unit: the pattern removed from channel names is unknown")

    /**
     * What the channel search replaces with one space in a channel name, after [unit] is removed.
     * The code does not show this pattern.
     */
    val pattern: Regex
        get() = throw IllegalStateException("TimeConstants.pattern: the pattern replaced in channel names is unknown")

    /** Gives [recycler] a controller whose models [buildModels] adds each time the list is built. */
    @JvmStatic
    fun setupEpoxyController(recycler: EpoxyRecyclerView, buildModels: (EpoxyController) -> Unit) {
        // Each time the list is built, buildModels is called on the controller, so the lambda must
        // add the full list of models every time, not only the changes.
        recycler.withModels(buildModels)
    }

    /** The local date and time of [epochMillis] in the device's time zone. */
    @JvmStatic
    fun toLocalDateTime(epochMillis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())

    /** The epoch milliseconds of [dateTime] in the device's time zone. */
    @JvmStatic
    fun toEpochMillis(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Whether the screen's loading state [state] says it is loading. */
    @JvmStatic
    fun isLoading(state: StateFlow<Boolean>): Boolean = state.value

    /** [flow] with [action] run on each value before it is passed on. */
    @JvmStatic
    fun <T> onEach(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)

    /** The screen shown in [activity]: the current fragment of its selected nav host; null when none. */
    @JvmStatic
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
}
