/*
 * Emits exactly one result per run. The setting request's failure is swallowed after logging. The
 * repository then refreshes, and the first user state is emitted as a SUCCESS result; when that
 * state is null, the account given at construction is emitted instead.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber
import tv.evrodor.kartinatv.account.dto.Account

/**
 * The flow body of SettingsFragment.updateSettings (run through FlowWrapper kind 7): sends the setting
 * [name] = [value] (`POST api/json/v3/settings/{name}/{value}`; both go into the path as given), then
 * loads the account again (`GET api/json/v3/account`) and emits it. As the account flow of the pending
 * InviteFlowCoroutine.kt (loadAccountFlow) does, a failed send is only logged and the account is still
 * loaded; a failed load fails the flow.
 */
class InviteFlowCoroutine(
    completion: Continuation<*>?,
    private val repository: AccountRepository,
    private val account: Account,
    private val name: String?,
    private val value: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        try {
            val answer = repository.api.authApi.setSetting(name, value)
            // A non-success HTTP answer becomes an exception, so it takes the same logging path as
            // a transport failure.
            if (!answer.isSuccessful) throw HttpStatusException(answer.code(), answer.message())
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
        repository.refresh()
        // Falling back to the constructor's account means a null state still yields a SUCCESS
        // emission.
        val loaded = repository.getUserState().first() ?: account
        collector.emit(ApiResult(LoadStatus.SUCCESS, loaded, null))
    }
}
