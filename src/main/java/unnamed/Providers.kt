/*
 * Turns the api's account-info fetch into a cold flow: every collector starts its own call and
 * gets at most one value, and catch ends the flow normally instead of passing the failure on.
 */
package unnamed

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** Use case of the home dashboard: the dashboard answer as a flow, and the slider's load. */
class Providers @Inject constructor(private val api: VariantApiCall) {

    /** Emits the answer of GET api/json/v3/dashboard once; a failed call emits nothing. */
    fun dashboardFlow(): Flow<Any?> = flow { emit(api.fetchAccountInfo()) }.catch { }

    suspend fun loadSlider() {
        throw IllegalStateException("Providers.loadSlider: the slider load is unknown")
    }
}
