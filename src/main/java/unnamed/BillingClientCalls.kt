/*
 * Bridges Play billing callbacks into coroutines and orders the plans the screen shows.
 * queryPurchases suspends until Play answers and drops an answer that arrives after the waiting
 * coroutine was cancelled. The json property parses originalJson anew on every read and throws
 * JSONException on malformed text. Results keep their BillingResult, so callers check the response
 * code themselves.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

/** The purchases Play returned for a query, with its result. */
class PurchasesResult(@JvmField val billingResult: BillingResult, @JvmField val purchasesList: List<Purchase>)

/** The product details Play returned for a query, with its result. */
class ProductDetailsResult(@JvmField val billingResult: BillingResult, @JvmField val productDetailsList: List<ProductDetails>?)

/** Completes [deferred] with the product details of a query. */
class ProductDetailsCallback(private val deferred: CompletableDeferred<ProductDetailsResult>) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        // complete returns false on a second call, so a repeated response is dropped and the first
        // one wins.
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
}

/** Orders the Play offers as the app lists its plans; offers of unknown plans go last. */
class PlanComparator(private val state: BillingState) : Comparator<PlanDetails> {
    private fun rank(details: PlanDetails): Int {
        // The rank is the plan's position in the app's list. Example: with plans [a, b], offers
        // for b, x and a sort as a, b, x, because x ranks Int.MAX_VALUE.
        val index = state.plans.indexOfFirst { it.planId == details.planId }
        return if (index < 0) Int.MAX_VALUE else index
    }

    /**
     * compareTo is used instead of subtraction, which would overflow when one rank is
     * Int.MAX_VALUE.
     */
    override fun compare(a: PlanDetails, b: PlanDetails): Int = rank(a).compareTo(rank(b))
}

/** Queries the user's purchases and waits for Play's answer. */
suspend fun BillingClient.queryPurchases(params: QueryPurchasesParams): PurchasesResult? =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params) { billingResult, purchases ->
            if (continuation.isActive) continuation.resume(PurchasesResult(billingResult, purchases))
        }
    }

/** The purchase as Play sent it. */
val Purchase.json: JSONObject
    get() = JSONObject(originalJson)
