package tv.evrodor.kartinatv.tv.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope

class ImageClearWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    /**
     * The work result is whatever deleteCache returns; coroutineScope finishes only after its
     * child coroutines do.
     */
    override suspend fun doWork(): Result = coroutineScope {
        deleteCache()
    }
}
