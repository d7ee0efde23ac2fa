/*
 * A FlowCollector that dispatches on kind. Kind 10 only casts target to SettingsFragment and
 * discards the emitted value. A target of another type throws ClassCastException on the first
 * value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment

/**
 * The collector a screen's CoroutineTask3 hands a flow's values to; [kind] names the screen (10: the
 * settings screen, collecting PlayerViewModel.playbackInfo, the stream settings of
 * `GET api/json/v3/settings`). Only the settings screen's kind is in the build.
 *
 * Kind 10 shows nothing: the settings stay in playbackInfo, where PlayerViewModel.currentSettings hands
 * them to playback. The first commit's collector for a settings screen (pending CoroutineAction kind 10)
 * binds language, subtitle-size and server rows from fields the Settings answer (bitrate, catchup, server,
 * standard, timeshift, teleteka) does not have, to views this screen's binding does not hold; which row
 * shows which stream setting is not in the code.
 */
class ScreenCollector(val scope: CoroutineScope?, val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The nullable cast lets a null target pass. Any unlisted kind throws on the first emitted
        // value, ending the collecting coroutine with that exception.
        when (kind) {
            10 -> { target as SettingsFragment? }
            else -> throw IllegalStateException("ScreenCollector kind $kind: its screen is not in the build")
        }
    }
}
