package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import tv.evrodor.kartinatv.main.activity.BillingActivity

/**
 * Запускает [BillingPurchaseFlow] через [repeatOnLifecycle] в состоянии STARTED.
 */
internal class BillingLifecycleLauncher(
    val mode: Int,
    val owner: BillingActivity,
    val debounceFun: Flow<*>,
    val pressedAction: BillingActivity
) : suspend (CoroutineScope) -> Unit {

    /** The form the billing screen launches: its [flow] is collected by the handler of [mode]. */
    constructor(owner: BillingActivity, flow: Flow<*>, completion: Continuation<Any?>?, pressedAction: BillingActivity, mode: Int) :
        this(mode, owner, flow, pressedAction)

    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the owner is destroyed: the flow restarts each time the owner
        // reaches STARTED and is cancelled when it drops below.
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BillingPurchaseFlow(debounceFun, null, pressedAction, mode) as suspend CoroutineScope.() -> Unit
        )
    }
}
