package tv.evrodor.kartinatv.billing.google

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.HashSet
import unnamed.yl
import unnamed.sp
import unnamed.BillingResponse
import unnamed.BillingState
import unnamed.ChannelDao
import unnamed.ClockUtils
import unnamed.w13
import unnamed.ku5
import unnamed.rp0
import unnamed.a43
import unnamed.PurchaseDto
import unnamed.PurchaseQuery
import unnamed.PurchaseRepository
import unnamed.PurchaseSink
import unnamed.mb3
import unnamed.ResumableTask
import unnamed.Injector
import unnamed.TaggedHolder
import unnamed.AppUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json

class PurchaseAckWorker(
    context: Context,
    parameters: WorkerParameters,
    val purchaseSink: PurchaseSink,
    val prefs: SharedPreferences,
    val json: Json,
    val tracker: rp0,
    val repository: PurchaseRepository,
    val dispatcher: w13
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Cleanup runs first and catches its own exceptions, so a failure there never blocks the
        // acknowledgement pass.
        cleanupStaleRecords()
        val task = ResumableTask(this, null, 3)
        BillingState.instance.runWithClient(applicationContext, dispatcher, task, null, yl(1))
        // Success is returned whatever the acknowledgement outcome.
        return Result.success()
    }

    suspend fun acknowledgePurchase(sink: sp, purchase: mb3): Boolean {
        // With no token, no request is sent and the purchase counts as not acknowledged.
        val token = purchase.b() ?: run {
            yl.i("Purchase token must be set")
            return false
        }
        val request = ku5().apply { r = token }
        val deferred = CompletableDeferred<Any?>()
        val holder = TaggedHolder(8).apply { payload = deferred }
        sink.a(request, holder)
        val response = deferred.awaitResult() as BillingResponse
        // Only response code 0 counts as acknowledged.
        return response.code == 0
    }

    suspend fun acknowledgePurchases(client: sp, token: String): Boolean {
        val result = PurchaseQuery.queryPurchases(client, repository)
        val response = result.response
        val purchases = result.purchases
        // When the query fails, no purchase is touched.
        if (response.code != 0) {
            a43.q()
            return false
        }
        a43.b()
        var ok = true
        for (purchase in purchases) {
            // Missing fields default so the purchase is skipped: a missing "acknowledged" reads as
            // true. Purchases with purchaseState 4 are never acknowledged.
            if (purchase.c.optInt("purchaseState", 1) != 4 &&
                !purchase.c.optBoolean("acknowledged", true)
            ) {
                // A failed acknowledgement still calls a() and moves on; only the return value
                // records the failure.
                if (acknowledgePurchase(client, purchase)) {
                    purchase.a()
                    a43.b()
                } else {
                    purchase.a()
                    a43.b()
                    ok = false
                }
            } else {
                purchase.a()
                a43.b()
            }
        }
        return ok
    }

    suspend fun cleanupStaleRecords() {
        try {
            val now = ClockUtils.now()
            // The first-run time is stored once, so records without a timestamp age from that run,
            // not from each run.
            var fallback = prefs.getLong("download_expiration_time_fallback", 0L)
            if (fallback == 0L) {
                prefs.edit().putLong("download_expiration_time_fallback", now).apply()
                fallback = now
            }
            val live = HashSet<String>()
            val sharedPrefs = Injector.preferences.get(AppUtils.getContext()) as SharedPreferences
            val login = sharedPrefs.getString("login", "") ?: ""
            val cursor = tracker.b.query().cursor as Cursor
            // The cursor starts before the first row, so this steps through every row.
            while (cursor.moveToPosition(cursor.position + 1)) {
                val record = ChannelDao.readRow(cursor).request
                val payload = record.payload
                val id = record.id
                val purchase = json.decodeFromString(PurchaseDto.serializer(), payload.decodeToString()) as PurchaseDto
                val purchaseTime = purchase.timestamp ?: fallback
                // Integer division truncates: 2,591,999,999 ms gives 29 days, so the record is
                // kept. A future timestamp gives a negative age and is kept.
                val ageDays = ((now - purchaseTime) / 86_400_000L).toInt()
                // Keep only records of the current login that are not from megogonet and younger than 30 days
                if (login == purchase.login && purchase.provider != "megogonet" && ageDays < 30) {
                    live.add(id)
                } else {
                    // Dropped records are counted and their id is posted as message 8.
                    a43.w()
                    tracker.f++
                    tracker.c.obtainMessage(8, id).sendToTarget()
                }
            }
            // This runs only if every row was read; an exception skips it, though drop messages
            // already sent stay sent.
            purchaseSink.retain(live)
        } catch (e: Exception) {
            a43.w()
        }
    }
}
