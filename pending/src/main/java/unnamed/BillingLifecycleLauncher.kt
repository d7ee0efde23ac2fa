package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.evrodor.kartinatv.main.activity.BillingActivity

/**
 * Запускает [BillingPurchaseFlow] через [repeatOnLifecycle] в состоянии STARTED.
 */
internal class BillingLifecycleLauncher(
    val mode: Int,
    val owner: BillingActivity,
    val debounceFun: BillingData,
    val pressedAction: BillingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the owner is destroyed: the flow restarts each time the owner
        // reaches STARTED and is cancelled when it drops below.
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BillingPurchaseFlow(debounceFun, null, pressedAction, mode)
        )
    }
}
