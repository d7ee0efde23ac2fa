/*
 * Runs as a coroutine WorkManager job that prunes download records and then acknowledges purchases
 * through a billing client. doWork calls cleanupStaleRecords before it hands acknowledgePurchases
 * to BillingState's runWithClient, so pruning always runs first and its failures are swallowed.
 * Pruning decodes each download's request data as a PurchaseDto, removes the records it rejects
 * from the DownloadManager and gives the ids it keeps to purchaseSink.retain. Acknowledgement
 * queries purchases with the injected params and acknowledges each unacknowledged purchase that is
 * not pending.
 */
package tv.evrodor.kartinatv.billing.google

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.HashSet
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.BillingState
import unnamed.ClockUtils
import unnamed.PurchaseDto
import unnamed.PurchaseSink
import unnamed.Injector
import unnamed.AppUtils
import unnamed.queryPurchases
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json

/**
 * tracker supplies the download index that cleanup walks and removes from, and repository holds
 * the query parameters used for every purchase lookup.
 */
class PurchaseAckWorker(
    context: Context,
    parameters: WorkerParameters,
    val purchaseSink: PurchaseSink,
    val prefs: SharedPreferences,
    val json: Json,
    val tracker: DownloadManager,
    val repository: QueryPurchasesParams,
    val dispatcher: CoroutineDispatcher
) : CoroutineWorker(context, parameters) {

    /**
     * The worker reports success whatever the acknowledgement outcome, because the task's return
     * value is never inspected here.
     */
    override suspend fun doWork(): Result {
        cleanupStaleRecords()
        val task: suspend (BillingClient) -> Any? = { client -> acknowledgePurchases(client, "subs") }
        // The lambda is cast to the continuation-taking function type that runWithClient accepts,
        // and the listener given here ignores every purchase update.
        @Suppress("UNCHECKED_CAST")
        BillingState.instance.runWithClient(applicationContext, dispatcher, task as Function2<BillingClient, Continuation<Any?>, Any?>, null,
            PurchasesUpdatedListener { _, _ -> })
        return Result.success()
    }

    suspend fun acknowledgePurchase(sink: BillingClient, purchase: Purchase): Boolean {
        // An empty token is treated like a missing one, so nothing is sent and false is returned.
        val token = purchase.purchaseToken.ifEmpty { null } ?: run {
            Log.w("PurchaseAckWorker", "Purchase token must be set")
            return false
        }
        val request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        val deferred = CompletableDeferred<BillingResult>()
        // The callback-based call is bridged to a suspension: the coroutine waits on the deferred
        // until the listener completes it with the BillingResult.
        sink.acknowledgePurchase(request) { deferred.complete(it) }
        val response = deferred.await()
        // Only response code 0, BillingResponseCode.OK, counts as success.
        return response.responseCode == 0
    }

    suspend fun acknowledgePurchases(client: BillingClient, token: String): Boolean {
        // A null query result or any non-zero response code ends the pass before any purchase is
        // acknowledged.
        val result = client.queryPurchases(repository) ?: return false
        val response = result.billingResult
        val purchases = result.purchasesList
        if (response.responseCode != 0) {
            return false
        }
        var ok = true
        for (purchase in purchases) {
            // Pending purchases and purchases already acknowledged are skipped, so a later run
            // does not send them again.
            if (purchase.purchaseState != Purchase.PurchaseState.PENDING &&
                !purchase.isAcknowledged
            ) {
                // A failed acknowledgement moves on; only the return value records the failure.
                if (!acknowledgePurchase(client, purchase)) {
                    ok = false
                }
            }
        }
        return ok
    }

    suspend fun cleanupStaleRecords() {
        try {
            val now = ClockUtils.now()
            // A stored zero means there is no fallback yet. The first run saves the current time,
            // so records without a timestamp are zero days old then and grow older on later runs.
            var fallback = prefs.getLong("download_expiration_time_fallback", 0L)
            if (fallback == 0L) {
                prefs.edit().putLong("download_expiration_time_fallback", now).apply()
                fallback = now
            }
            val live = HashSet<String>()
            val sharedPrefs = Injector.preferences.get(AppUtils.getContext())
            val login = sharedPrefs.getString("login", "") ?: ""
            val cursor = tracker.downloadIndex.getDownloads()
            // Each step moves one row past the current position, and the loop ends when
            // moveToPosition returns false beyond the last row.
            while (cursor.moveToPosition(cursor.position + 1)) {
                val record = cursor.download.request
                val payload = record.data
                val id = record.id
                val purchase = json.decodeFromString(PurchaseDto.serializer(), payload.decodeToString())
                val purchaseTime = purchase.timestamp ?: fallback
                // Integer division truncates. For example, 2,700,000,000 ms gives 31 days and the
                // record is removed, while 2,591,999,999 ms gives 29 days and the record is kept.
                val ageDays = ((now - purchaseTime) / 86_400_000L).toInt()
                // Keep only records of the current login that are not from megogonet and younger than 30 days
                if (login == purchase.login && purchase.provider != "megogonet" && ageDays < 30) {
                    live.add(id)
                } else {
                    // Dropped records are removed from the download manager by id.
                    tracker.removeDownload(id)
                }
            }
            // This runs only if every row was read; an exception skips it, though removals
            // already requested stay requested.
            purchaseSink.retain(live)
        } catch (e: Exception) {
            // Any failure while pruning is logged and swallowed, so doWork still goes on to
            // acknowledgement.
            Log.w("PurchaseAckWorker", e)
        }
    }
}
