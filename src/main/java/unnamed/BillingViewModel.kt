/*
 * Holds the billing screen's server-side state. Every server call is a one-shot flow launched in
 * viewModelScope, and flowOn moves it, including onEach and catch, to the io dispatcher. That is
 * why state flows are set from that thread and status uses postValue. A failing call is logged and
 * reported through status instead of propagating.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.evrodor.kartinatv.account.dto.PurchaseParams
import tv.evrodor.kartinatv.account.dto.PurchasedAccount

/**
 * View model of the billing screen. The server decides what is paid: a purchase token goes to
 * `store-kit/google/...`, and only the account the server sends back counts.
 */
class BillingViewModel @Inject constructor(
    @JvmField val api: ApiService,
    @JvmField val dispatchers: CacheStore,
) : ViewModel() {
    /** Credentials the server returned for a verified new purchase; the screen logs in with them. */
    @JvmField val channelState = MutableStateFlow<SubscriptionInfo?>(null)

    /** The account of the user's current subscription, as the server knows it. */
    @JvmField val mediaState = MutableStateFlow<SubscriptionInfo?>(null)

    /** The subscription's state; null while it is not known. */
    @JvmField val subscriptionState = MutableStateFlow<BillingViewState?>(null)

    /** Whether Google billing is available for this account (billing health); null until known. */
    @JvmField val enabledState = MutableStateFlow<Boolean?>(null)

    /** Whether the billing client is connected. */
    @JvmField val connectedState = MutableStateFlow(false)

    /** A message to show once; cleared when shown. */
    @JvmField val status = MutableLiveData<String?>()

    @JvmField var loaded = false
    @JvmField var purchaseData: PurchaseData? = null
    @JvmField var selectedOption: PurchaseOption? = null

    init {
        // The health check starts as soon as the view model is created. A missing body or google
        // section, or any error, publishes false, so BillingConnection stops waiting.
        flow { emit(api.getBillingHealth()) }
            .onEach { enabledState.value = it.body()?.google?.available ?: false }
            .catch { error ->
                AppLog.e("getBillingHealth: ${error.message}")
                enabledState.value = false
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /** Asks the server for the subscription of a purchase the user already holds. */
    fun loadSubscriptionInfo(request: PurchaseParams) {
        flow { emit(api.postStoreAccount(request)) }
            .onEach { response ->
                if (response.isSuccessful) {
                    mediaState.value = response.body()
                } else {
                    status.postValue(response.message())
                }
                // loaded turns true after any response, successful or not, but stays false when
                // the call throws.
                loaded = true
            }
            .catch { error ->
                AppLog.e("getSubscriptionInfo: ${error.message}")
                status.postValue(error.message)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /** Sends a new purchase to the server; the credentials it returns go to [channelState]. */
    fun verifyPurchase(request: PurchaseParams, retry: Boolean) {
        // Repeated sends of the same purchase are held back before this call by the lastToken
        // check in BillingConnection.PurchaseListener.
        flow { emit(api.saveGoogleCredentials(request)) }
            .onEach { response ->
                if (response.isSuccessful) {
                    // A successful response with no body sets channelState to null.
                    channelState.value = response.body()
                } else {
                    status.postValue(response.message())
                }
            }
            .catch { error ->
                AppLog.e("verifyPurchase: ${error.message}")
                status.postValue(error.message)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun clearMessage() {
        // Unlike the posts above, this uses setValue, so it must be called on the main thread.
        status.value = null
    }

}
