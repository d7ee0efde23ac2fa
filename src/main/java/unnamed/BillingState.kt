/*
 * Holds the billing client and the data loaded through it for one billing screen, and turns Play
 * offers into the options the screen lists. BillingConnection sets client, listener and scope,
 * then calls refresh and connect. connect loads the plans in scope, and refresh maps planDetails
 * onto the app's plans. The nested Connector builds a client, waits for its setup, and runs a
 * block with it for as long as the block stays suspended.
 */
package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import tv.evrodor.kartinatv.main.activity.BillingActivity

/**
 * The Play billing manager of the billing screen: the connected client, the app's plans, the Play
 * product details and offers, and the user's purchases. Purchases are only ever verified by the
 * server (BillingActivity's view model); nothing here treats a purchase as paid.
 */
class BillingState(
    @JvmField val context: Context,
    @JvmField val plans: List<PlanItem>,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val purchaseRepository: QueryPurchasesParams,
    /** Builds the query for the app's Play product; called when the plans are loaded. */
    @JvmField val productParams: () -> QueryProductDetailsParams,
) {
    /**
     * This is null until a connection succeeds, and BillingConnection reuses it when it is ready.
     */
    @JvmField var client: BillingClient? = null
    /** The billing activity while it is shown. */
    @JvmField var listener: Any? = null
    /**
     * connect does nothing while this is null.
     */
    @JvmField var scope: CoroutineScope? = null
    @JvmField var productDetails: List<ProductDetails>? = null
    @JvmField var planDetails: List<PlanDetails>? = null
    @JvmField var purchases: List<Purchase>? = null
    /** Token of the purchase last sent for verification, so a repeated result is not sent twice. */
    @JvmField var lastToken: String? = null

    @JvmField val purchaseParams: QueryPurchasesParams =
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

    /** Shows the Play offers of the app's plans on the billing screen. */
    fun refresh() {
        // Returns without change if the screen is gone or no offers are loaded yet. Example: plans
        // [p1] with offers for p1 and p9 list a single option for p1, and the options keep the
        // order of planDetails.
        val activity = listener as? BillingActivity ?: return
        val details = planDetails ?: return
        val options = ArrayList<PurchaseOption>()
        for (offer in details) {
            val plan = plans.firstOrNull { it.planId == offer.planId } ?: continue
            options.add(toPurchaseOption(offer, plan))
        }
        activity.populateItems(options)
    }

    /** Loads the product details and their offers once the client is connected. */
    fun connect() {
        // A call made before scope is set loads nothing, and nothing retries it later.
        scope?.launch { loadPlansCoroutine() }
    }

    suspend fun updatePurchases() {
        loadPurchasesCoroutine()
    }

    /** Ends a failed purchase flow: the next result for the same token is verified again. */
    fun release() {
        lastToken = null
    }

    /** Builds a connected client and runs a block with it. */
    class Connector {
        suspend fun runWithClient(
            context: Context,
            dispatcher: CoroutineDispatcher,
            block: Function2<BillingClient, Continuation<Any?>, Any?>,
            connectionListener: Any?,
            purchasesListener: PurchasesUpdatedListener,
        ) {
            // Each call builds a new client bound to the given purchases listener. The billing
            // library requires pending purchases to be enabled before build.
            val client = BillingClient.newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            withContext(dispatcher) {
                // Setup is awaited as a suspension, and cancelling the waiting coroutine ends the
                // client's connection.
                val result = suspendCancellableCoroutine<BillingResult> { continuation ->
                    client.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (continuation.isActive) continuation.resume(billingResult)
                        }

                        // Disconnects that happen after setup reach connectionListener only if it
                        // is a BillingClientStateListener. A null listener drops them.
                        override fun onBillingServiceDisconnected() {
                            (connectionListener as? BillingClientStateListener)?.onBillingServiceDisconnected()
                        }
                    })
                    continuation.invokeOnCancellation { client.endConnection() }
                }
                // When setup fails, the block never runs and the function returns.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The block receives this coroutine's continuation directly, so runWithClient
                    // stays suspended for as long as the block does.
                    suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(client, it) }
                }
            }
        }
    }

    companion object {
        @JvmField
        val instance = Connector()

        /** The offers of a product, one per base plan offer. */
        @JvmStatic
        fun toPlans(productId: String, offers: List<ProductDetails.SubscriptionOfferDetails>): List<PlanDetails> =
            offers.map { offer ->
                val phase = offer.pricingPhases.pricingPhaseList.lastOrNull()
                // Price and period come from the last pricing phase, so an offer with an
                // introductory phase shows the price that follows it. An offer with no phases gets
                // null for both.
                PlanDetails(productId, offer.basePlanId, offer.offerToken, phase?.formattedPrice, phase?.billingPeriod)
            }

        /** The option shown for a plan of the app and its Play offer. */
        @JvmStatic
        fun toPurchaseOption(details: PlanDetails, plan: PlanItem): PurchaseOption =
            PurchaseOption(details.productId, plan.name, details.price ?: "", null, null, null, null, details.offerToken)
    }
}
