/*
 * Static helpers for Java callers; most wrap one library call, and buildLink rebuilds a stream
 * path from the account's links.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.EntryPoints
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Navigation and lifecycle helpers of the screens. */
object NavigationUtils {
    /** Runs [block] each time [owner] reaches [state], cancelling it when the owner falls below. */
    @JvmStatic
    suspend fun repeatOnState(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // Suspends until the owner is destroyed, since repeatOnLifecycle returns only then.
        owner.repeatOnLifecycle(state, block)
    }

    /** [repeatOnState] for a caller that drives its own continuation. */
    @JvmStatic
    @JvmName("repeatOnStateWith")
    fun repeatOnState(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit,
        continuation: Continuation<Unit>,
    ): Any? {
        val run: suspend () -> Unit = { owner.repeatOnLifecycle(state, block) }
        // Returns the result or COROUTINE_SUSPENDED; when it suspends, the continuation is resumed
        // once repeatOnLifecycle completes.
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** The navigation controller of the host that shows [fragment]. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Same as [findNavController]. */
    @JvmStatic
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The Hilt entry point [type] of the component that [owner] holds. */
    @JvmStatic
    fun <T> lookup(owner: Any, type: Class<T>): T = EntryPoints.get(owner, type)

    /** Closes [closeable], ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: RuntimeException) {
            // Runtime exceptions still propagate; only checked failures, such as an IOException
            // from close, are swallowed.
            throw e
        } catch (_: Exception) {
        }
    }

    /**
     * The link path of the stream of [info] at [time] (epoch seconds): live, its channel's play
     * link, with a time shift at [time], which the caller has already moved back by it; else the
     * seek link from [time].
     */
    @JvmStatic
    fun buildLink(info: AccountInfo, time: Long): String {
        // Account info without links throws rather than building a path.
        val links = info.links ?: throw IllegalStateException("AccountInfo.links")
        val path = if (info.live) links.play.path else links.seek.path
        // A live stream with no time shift keeps its play path untouched; every other case gets a
        // ts parameter.
        if (info.live && info.timeShift == 0) return path
        // A link that names a time already (an EPG item's) gets [time] in its place.
        val uri = Uri.parse(path)
        // clearQuery keeps the path and drops all parameters, so the kept ones are added back
        // below.
        val builder = uri.buildUpon().clearQuery()
        // Every query parameter but ts is copied; a name that repeats keeps only its first value.
        for (name in uri.queryParameterNames) {
            if (name != "ts") builder.appendQueryParameter(name, uri.getQueryParameter(name))
        }
        // For example, /seek?id=5&ts=100 with time 200 gives /seek?id=5&ts=200, with the new ts
        // always last.
        return builder.appendQueryParameter("ts", time.toString()).build().toString()
    }
}
