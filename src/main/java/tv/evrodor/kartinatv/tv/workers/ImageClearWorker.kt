package tv.evrodor.kartinatv.tv.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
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

    /** Empties the image loader's disk cache (this runs off the main thread, as clearing it must). */
    private fun deleteCache(): Result {
        Glide.get(applicationContext).clearDiskCache()
        return Result.success()
    }
}
