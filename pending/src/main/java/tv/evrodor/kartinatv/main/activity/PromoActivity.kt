/*
 * Shows the main layout, finishes the activity as soon as the view model emits any event, and
 * records the latest code the service client reports. In onCreate the event collector is launched
 * first, and then the listener is registered with the client. The client is created on first use,
 * which is that register call. The listener and the collector share only the activity instance.
 */
package tv.evrodor.kartinatv.main.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import unnamed.LocaleAwareActivity
import client.ServiceClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.AppSettings
import subscription.PromoViewModel
import tv.evrodor.kartinatv.R

@AndroidEntryPoint
class PromoActivity : LocaleAwareActivity() {

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Written by the service listener. It stays 0 until a code arrives, and each new code
     * overwrites the previous one.
     */
    var resultCode = 0

    private val viewModel by viewModels<PromoViewModel>()

    private val serviceClient by lazy { ServiceClient(this) }

    private val serviceListener = ServiceClient.Listener { code ->
        resultCode = code
    }

    private val retryAction = Runnable {
        serviceClient.register(serviceListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On every creation, a recreated one too: the collector and the listener belong to this
        // instance.
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again on
            // the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emitted value ends the activity, and the value itself is ignored.
                events.collect {
                    finish()
                }
            }
        }
        serviceClient.register(serviceListener)
    }
}
