package unnamed

import android.content.SharedPreferences

/**
 * Passes the start profile id stored in preferences to the service.
 */
suspend fun startProfileCoroutine(
    holder: ServiceHolder,
    sourceId: String,
    startTime: Long,
    endTime: Long
) = (holder.service as ApiService2).sendContentProgress(
    (Injector.preferences.get(AppUtils.getContext()) as SharedPreferences)
        .getString("start_profile_id", "") ?: "",
    sourceId,
    startTime,
    endTime
)
