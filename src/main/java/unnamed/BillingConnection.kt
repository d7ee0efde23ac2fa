/*
 * Runs as the billing screen's start-up coroutine. It waits for the server's availability answer,
 * then either reuses a ready client or opens one in the activity's lifecycle scope. Both paths do
 * the same three things in the same order: mark the client connected, show any plans already
 * loaded, then start loading plans. Purchase results come back through PurchaseListener, which
 * forwards only new tokens to the view model.
 */
package unnamed

import androidx.lifecycle.coroutineScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.account.dto.PurchaseParams
import tv.evrodor.kartinatv.main.activity.BillingActivity

/**
 * Connects the billing screen to Play once the server says Google billing is available: the
 * billing manager gets the screen as listener, a connected client, the plans and the purchases.
 * A new purchase only goes to the server for verification; nothing here counts it as paid.
 */
class BillingConnection(
    @JvmField val activity: BillingActivity,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // filterNotNull().first() suspends until the health check answers. A failed check
        // publishes false, so the coroutine then ends without touching the manager.
        val enabled = activity.getViewModel().enabledState.filterNotNull().first()
        if (!enabled) {
            return
        }
        val manager = activity.getBillingManager()
        val lifecycleScope = activity.lifecycle.coroutineScope
        // The listener is set first because refresh and PurchaseListener both find the activity
        // through it.
        manager.listener = activity
        val client = manager.client
        if (client != null && client.isReady) {
            activity.getViewModel().connectedState.value = true
            manager.refresh()
            manager.connect()
        } else {
            // The scope is stored before connecting because connect launches the plan load only
            // when scope is set.
            manager.scope = lifecycleScope
            lifecycleScope.launch {
                // awaitCancellation keeps this block, and with it runWithClient, suspended until
                // the lifecycle scope is cancelled, so the connected client stays in use while the
                // screen lives.
                val block: suspend (BillingClient) -> Any? = { connected ->
                    manager.client = connected
                    (manager.listener as? BillingActivity)?.getViewModel()?.connectedState?.value = true
                    manager.refresh()
                    manager.connect()
                    awaitCancellation()
                }
                @Suppress("UNCHECKED_CAST")
                BillingState.instance.runWithClient(
                    activity, Dispatchers.Main, block as Function2<BillingClient, Continuation<Any?>, Any?>,
                    null, PurchaseListener(manager),
                )
            }
        }
    }

    /** Sends each new purchase to the server; a failed or cancelled flow shows its status. */
    class PurchaseListener(private val manager: BillingState) : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
            val activity = manager.listener as? BillingActivity
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Only the first purchase in PURCHASED state is sent, and pending ones are
                // skipped. If Play repeats the same update with the same token, it is verified
                // only once.
                val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                val token = purchase?.purchaseToken
                if (purchase != null && token != null && token != manager.lastToken) {
                    manager.lastToken = token
                    // A purchase without products or an order id sends empty strings in their
                    // place.
                    val params = PurchaseParams(purchase.products.firstOrNull().orEmpty(), purchase.orderId.orEmpty(), token)
                    activity?.getViewModel()?.verifyPurchase(params, false)
                }
                return
            }
            // 1 is a cancel by the user: the screen comes back without a message.
            activity?.showStatus(if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) null else 2132017196)
            manager.release()
        }
    }
}
