/*
 * Stateless helpers shared by screens. They cover padding from the stored window insets
 * (ButtonText.insets: first for top, second for bottom, 0 when unset), RecyclerView padding,
 * scrolling and Epoxy controller setup, and a coroutine wait on animations. They also clean up and
 * open URLs and convert between epoch millis and LocalDateTime in the device's time zone.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.evrodor.kartinatv.base.binding.list.EpoxyAsyncController
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView
import tv.evrodor.kartinatv.main.activity.MainActivity

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import tv.evrodor.kartinatv.R
object UiUtils {
    /**
     * Matches any character that is not a word character, digit, hyphen or space.
     */
    val NON_WORD_PATTERN = Regex("[^\\w\\d- ]")
    val WHITESPACE_PATTERN = Regex("\\s+")

    /**
     * The set is not started here. The call suspends until AnimatorEndListener resumes the
     * continuation, and cancelling the coroutine cancels the animation.
     */
    suspend fun awaitAnimationEnd(animatorSet: AnimatorSet) = suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation { animatorSet.cancel() }
        val listener = AnimatorEndListener(continuation)
        animatorSet.addListener(listener)
    }

    @JvmStatic
    fun applyBottomInset(view: View) {
        val inset = ButtonText.insets?.second ?: 0
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, inset)
    }

    fun getCurrentProgram(mainActivity: MainActivity): Fragment? {
        // Returns null when there is no primary navigation fragment or it has no child fragments;
        // otherwise it returns the first child.
        val nav = mainActivity.supportFragmentManager.primaryNavigationFragment ?: return null
        val navBackStackEntry = nav.childFragmentManager
        val fragmentManager = navBackStackEntry.fragments
        return fragmentManager.firstOrNull()
    }

    fun getTopInset(): Int {
        return ButtonText.insets?.first ?: 0
    }

    fun setListPadding(recyclerView: DimensionRecyclerView, horizontal: Boolean, top: Int) {
        // Horizontal lists get start padding of 24 dp minus 12 dp and end padding of 24 dp.
        // Vertical lists get no side padding, and the bottom is always 30 dp.
        val horizontalPadding = if (horizontal) 24 else 16
        val verticalPadding = 12
        recyclerView.setPadding(
            if (horizontal) CommonUtils2.dpToPx(horizontalPadding) - CommonUtils2.dpToPx(verticalPadding) else 0,
            top,
            if (horizontal) CommonUtils2.dpToPx(horizontalPadding) else 0,
            CommonUtils2.dpToPx(30)
        )
    }

    fun normalizeUrl(url: String): String {
        val processed = url.replace("http/ts", "http")
        val pattern = Pattern.compile("\\\\")
        val cleaned = pattern.matcher(processed).replaceAll("")
        return cleaned.split(" :http-caching")[0]
    }

    /** [menu] with [block] run on each value before the value is passed on, as onEach does. */
    fun wrapInFlow(menu: MutableStateFlow<Any?>, block: Function2<Any?, Any?, Any?>): Flow<Any?> = menu.onEach(block as suspend (Any?) -> Unit)

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // When no app can handle the intent, a snackbar with R.string.no_application is shown and
        // the exception does not escape.
        try {
            val uri = Uri.parse(url)
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                AppSessionHelper.showSnackbarResource(R.string.no_application, 4, context)
            }
        } catch (e: ActivityNotFoundException) {
            AppSessionHelper.showSnackbarResource(R.string.no_application, 4, context)
        }
    }

    suspend fun scrollToPositionSmoothly(recyclerView: RecyclerView, position: Int, offset: Float) {
        // With any layout manager other than LinearLayoutManager, this returns without scrolling.
        val center = recyclerView.getLayoutManager() as? LinearLayoutManager ?: return
        val smoothScroller = SmoothScroller(offset, recyclerView.context)
        smoothScroller.targetPosition = position
        // Both branches end in the same smooth scroll. The other path first jumps to position and
        // waits on ScrollDelay.
        if (center.findFirstVisibleItemPosition() <= position) {
            center.startSmoothScroll(smoothScroller)
        } else {
            center.scrollToPosition(position)
            ScrollDelay.await()
            center.startSmoothScroll(smoothScroller)
        }
    }

    fun hasLoadedContent(loadState: LoadState): Boolean {
        // True when either loadFlags or altLoadFlags reports loaded; a null value counts as not
        // loaded.
        val flags = loadState.loadFlags.value
        if (flags == null || !flags.loaded) {
            val altFlags = loadState.altLoadFlags.value
            if (altFlags == null || !altFlags.loaded) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun configureSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        val topInset = getTopInset()
        val resources = swipeRefreshLayout.resources
        // The spinner starts at the top inset divided by 1.2 and can travel swipe_max_bottom
        // beyond that. A 72 px inset gives a start of 60 px and an end of swipe_max_bottom + 60.
        val nextValue = (topInset / 1.2f).toInt()
        val maxDistance = resources.getDimensionPixelSize(R.dimen.swipe_max_bottom) + nextValue
        swipeRefreshLayout.setProgressViewOffset(false, nextValue, maxDistance)
    }

    fun formatDateTime(dateTime: LocalDateTime, pattern: String): String = dateTime.format(DateTimeFormatter.ofPattern(pattern))

    /**
     * This and toEpochMillis use the device's default zone, so a local time inside a
     * daylight-saving gap or overlap may not map back to the same millis.
     */
    fun toLocalDateTime2(timestampMillis: Long): LocalDateTime = Instant.ofEpochMilli(timestampMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()

    fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @JvmStatic
    fun applyTopInset(view: View) {
        val inset = getTopInset()
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setupEpoxyController(recyclerView: DimensionRecyclerView, modelBuilder: Function1<Any?, Any?>) {
        // An attached controller is reused; only the first call creates one, attaches it and sets
        // a fixed size.
        var epoxyController = recyclerView.getEpoxyController() as? EpoxyAsyncController
        if (epoxyController == null) {
            epoxyController = EpoxyAsyncController()
            recyclerView.setEpoxyController(epoxyController)
            recyclerView.setController(epoxyController)
            recyclerView.setHasFixedSize(true)
        }
        // Dropping any queued build before the callback is swapped means the next build runs with
        // modelBuilder.
        epoxyController.cancelPendingModelBuild()
        epoxyController.setCallback(modelBuilder)
        epoxyController.requestModelBuild()
    }
}
