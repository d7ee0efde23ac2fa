/*
 * Loads the user's purchases and the subscription plans through a BillingState's client, turning
 * the results into PurchaseData and sorted plans. A null client leaves purchases or productDetails
 * null. Any exception is logged and swallowed, so callers only see the fields assigned before the
 * failure.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import tv.evrodor.kartinatv.main.activity.BillingActivity

suspend fun BillingState.loadPurchasesCoroutine() {
    try {
        purchases = client?.let { client ->
            client.queryPurchases(purchaseParams)?.purchasesList
        }
        purchases?.let { list ->
            val items = list.map {
                val products = mutableListOf<String>()
                // A purchase may list several products under productIds or one under productId;
                // only the first reaches PurchaseData, and an empty string when neither key
                // exists.
                if (it.json.has("productIds")) {
                    val productIds = it.json.optJSONArray("productIds")
                    if (productIds != null) {
                        val len = productIds.length()
                        for (i in 0 until len) products.add(productIds.optString(i))
                    }
                } else if (it.json.has("productId")) {
                    products.add(it.json.optString("productId"))
                }
                PurchaseData(
                    products.firstOrNull().orEmpty(),
                    it.orderId.orEmpty(),
                    it.purchaseToken,
                    it.json.optBoolean("autoRenewing"),
                )
            }
            // With no listener the mapped items are built but not delivered.
            listener?.let { (it as BillingActivity).loadSubscriptionInfo(ArrayList(items)) }
        }
    } catch (e: Exception) {
        AppLog.e(e.toString())
    }
}

suspend fun BillingState.loadPlansCoroutine() {
    try {
        productDetails = client?.let { client ->
            val deferred = CompletableDeferred<ProductDetailsResult>()
            client.queryProductDetailsAsync(productParams(), ProductDetailsCallback(deferred))
            deferred.await()?.productDetailsList
        }
        // Only the first product's offers become plans. No products leaves planDetails null.
        planDetails = productDetails
            ?.firstOrNull()
            ?.let { product ->
                product.subscriptionOfferDetails
                    ?.let { BillingState.toPlans(product.productId, it).sortedWith(PlanComparator(this@loadPlansCoroutine)) }
            }
        // Runs after planDetails is assigned, even when it ends up null.
        updatePurchases()
    } catch (e: Exception) {
        AppLog.e(e.toString())
    }
}
