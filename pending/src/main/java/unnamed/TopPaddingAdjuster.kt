/*
 * Sets the root's top padding to 10 dp and keeps its other sides, optionally animates the root,
 * then passes isVisibilityMode to the owner's setPlaying.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Меняет верхний padding.
 */
class TopPaddingAdjuster(
    private val owner: BaseFragment2,
    private val animate: Boolean,
    private val isVisibilityMode: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(owner.binding) {
            root.setPadding(
                root.paddingLeft,
                DisplayUtils.dp(10),
                root.paddingRight,
                root.paddingBottom
            )
            if (animate) {
                ViewAnimations.animate(root, ViewTransition(1))
                // The delay is cancellable, so cancelling the scope during the pause also skips
                // setPlaying.
                delay(500)
            }
            owner.setPlaying(isVisibilityMode)
        }
    }
}
