/*
 * Runs one delayed UI step for the PlaybackController2 host as a two-argument suspend lambda, with
 * mode choosing the step. l and create both go through o, which makes a fresh instance of the same
 * mode for the host, and l then starts it with r(Unit). r is a two-label state machine shared by
 * all modes: label 0 sets label 1 and calls delay, label 1 resumes after the delay, and then the
 * mode's work runs on the host's activity, binding and view model. The instance keeps no state
 * besides label, and the scope passed in is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import java.util.HashMap

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Delayed steps of the player screen: mode 0 opens the external authorization screen when the
 * intent asks for it, mode 1 sizes the video surface, mode 2 hides the overlay and mode 3 applies
 * the layout transition for the selected mode.
 */
class ActivityLayoutUpdater(
    @JvmField val mode: Int,
    completion: Continuation<Any?>?,
    @JvmField val host: PlaybackController2
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the delay and 1 once it has been scheduled. Any other value makes r throw
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Every mode does the same thing here: it builds a fresh instance through o and runs it to its
     * first suspension or to the end. It returns COROUTINE_SUSPENDED or Unit.
     */
    fun l(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return when (mode) {
            0 -> (o(continuation, coroutineScope) as ActivityLayoutUpdater).r(unit)
            1 -> (o(continuation, coroutineScope) as ActivityLayoutUpdater).r(unit)
            2 -> (o(continuation, coroutineScope) as ActivityLayoutUpdater).r(unit)
            else -> (o(continuation, coroutineScope) as ActivityLayoutUpdater).r(unit)
        }
    }

    /**
     * value is ignored. Any mode other than 0, 1 or 2, negative ones included, becomes 3.
     */
    fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val host = this.host
        return when (mode) {
            0 -> ActivityLayoutUpdater(0, completion, host)
            1 -> ActivityLayoutUpdater(1, completion, host)
            2 -> ActivityLayoutUpdater(2, completion, host)
            else -> ActivityLayoutUpdater(3, completion, host)
        }
    }

    /**
     * Called with the scope and completion, and goes straight through l.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = l(p1, p2)

    /**
     * Returns a fresh instance just as l does, but without running it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * getOrThrow throws a failed Result here, so r receives only plain values on resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = r(result.getOrThrow())

    fun r(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val host = this.host
        return when (mode) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (result is Result.Failure) throw result.exception
                } else {
                    if (result is Result.Failure) throw result.exception
                    this.label = 1
                    // delay returns COROUTINE_SUSPENDED when it actually waits. r then runs again
                    // through invokeSuspend with label 1 and goes straight to the work below. Mode
                    // 0 waits 1000 ms.
                    if (delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                // The intent is read after the one-second wait, so an extra added before then is
                // still seen.
                val intent: Intent? = host.activity.intent
                if (intent != null && intent.getBooleanExtra("SHOW_EXTERNAL_AUTHORIZATION_FLOW", false)) {
                    // The flag is removed before navigating, so a later run of this step with the
                    // same intent does not navigate again.
                    intent.removeExtra("SHOW_EXTERNAL_AUTHORIZATION_FLOW")
                    // Navigation happens only if both streamSource and its value are present.
                    // Otherwise the step goes on to start without navigating.
                    val navigation = host.streamSource
                    if (navigation != null) {
                        val controller = navigation.value
                        if (controller != null) {
                            // The map always holds the key, so the bundle always carries
                            // open_external_auth set to true.
                            val map = HashMap<String, Any>()
                            map["open_external_auth"] = true
                            val bundle = Bundle()
                            if (map.containsKey("open_external_auth")) {
                                bundle.putBoolean("open_external_auth", map["open_external_auth"] as Boolean)
                            }
                            controller.navigate(2131362257, bundle, null)
                        }
                    }
                }
                // Reached whether or not navigation happened.
                host.launcher.start()
                unit
            }

            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (result is Result.Failure) throw result.exception
                } else {
                    if (result is Result.Failure) throw result.exception
                    this.label = 1
                    // Mode 1 waits 100 ms before reading the display size.
                    if (delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                // 16:9 surface across the full screen width
                val widthPixels = Resources.getSystem().displayMetrics.widthPixels
                // Example: a widthPixels of 1080 gives 1080 / 16 = 67.5, times 9 = 607.5, which is
                // truncated to 607.
                val height = (widthPixels / 16.0f * 9.0f).toInt()
                val view: SurfaceView? = host.getVideoSurfaceView()
                if (view != null) {
                    val holder: SurfaceHolder? = view.holder
                    // Nothing is sized when the surface view or its holder is null.
                    holder?.setFixedSize(widthPixels, height)
                }
                unit
            }

            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (result is Result.Failure) throw result.exception
                } else {
                    if (result is Result.Failure) throw result.exception
                    this.label = 1
                    // Mode 2 waits 200 ms.
                    if (delay(200L, this) === suspended) {
                        return suspended
                    }
                }
                val overlay: View? = host.binding.playerView.getSeekOverlay()
                if (overlay != null) {
                    // INVISIBLE hides the overlay but keeps its place in the layout.
                    overlay.visibility = View.INVISIBLE
                }
                // Touch input on the player is turned back on whether or not the overlay was
                // found.
                host.binding.playerView.setIgnoreTouch(false)
                unit
            }

            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (result is Result.Failure) throw result.exception
                } else {
                    if (result is Result.Failure) throw result.exception
                    this.label = 1
                    // Mode 3 waits 100 ms before reading the selected screen mode.
                    if (delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                val selected = host.viewModel.screenMode.value
                // Three screen-mode ids are handled. Any other value leaves the motion layout as
                // it is, but lastOrientation is still updated below.
                if (selected != 2131362422) {
                    if (selected != 2131362423) {
                        if (selected == 2131362424) {
                            // For the third id, the side layout is used when the smallest width is
                            // at least 600 dp or when the orientation is not portrait (orientation
                            // 1). A narrower screen in portrait gets the other transition.
                            if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600
                                || AppUtils.resources().configuration.orientation != 1
                            ) {
                                host.prepareSideLayout()
                                host.prepareSideContent()
                                host.binding.motionLayout.setTransition(2131362674)
                                host.binding.motionLayout.setTransitionDuration(300)
                                host.binding.motionLayout.transitionToEnd()
                                host.finishSideLayout()
                            } else {
                                host.binding.motionLayout.setTransition(2131362676)
                                host.binding.motionLayout.setTransitionDuration(300)
                                host.binding.motionLayout.transitionToEnd()
                            }
                        }
                    } else if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600
                        || AppUtils.resources().configuration.orientation == 1
                    ) {
                        // For the second id, the test is reversed: portrait or a smallest width of
                        // at least 600 dp gets this transition. A screen with
                        // smallestScreenWidthDp 360 and orientation 2 fails both tests and takes
                        // the side layout below.
                        host.binding.motionLayout.setTransition(2131362676)
                        host.binding.motionLayout.setTransitionDuration(300)
                        host.binding.motionLayout.transitionToEnd()
                    } else {
                        // Unlike the third id, this path calls prepareSideLayout without
                        // prepareSideContent.
                        host.prepareSideLayout()
                        host.binding.motionLayout.setTransition(2131362674)
                        host.binding.motionLayout.setTransitionDuration(300)
                        host.binding.motionLayout.transitionToEnd()
                        host.finishSideLayout()
                    }
                } else {
                    // The first id runs its transition back to the start state instead of to the
                    // end.
                    host.binding.motionLayout.setTransition(2131362673)
                    host.binding.motionLayout.setTransitionDuration(300)
                    host.binding.motionLayout.transitionToStart()
                }
                // Read from the activity's own resources, unlike the checks above, and saved
                // whichever branch ran.
                val orientation = host.activity.resources.configuration.orientation
                host.lastOrientation = orientation
                unit
            }
        }
    }
}

/**
 * What mode 0 starts after the authorization check. The code shows only that it has a start();
 * nothing says what it is, so reaching it fails loudly.
 */
private val PlaybackController2.launcher: Job
    get() = throw IllegalStateException("PlaybackController2.launcher (started by ActivityLayoutUpdater mode 0) is unknown")
