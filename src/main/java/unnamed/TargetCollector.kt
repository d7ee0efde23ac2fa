/*
 * Receives each value of a flow and writes it into a screen's views, choosing the screen by kind.
 * For kind 0 it fills the five text views of the account info fragment from an Account. The emit
 * ends without changes when the value is null or the fragment's binding is already gone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import tv.evrodor.kartinatv.account.dto.Account
import tv.evrodor.kartinatv.menu.fragment.AccountInfoFragment

/**
 * Collector that CoroutineActionLambda hands each value of a screen's flow to, in [scope]; [kind]
 * names the screen: 0 the account info screen, which shows the account's login, expiry date,
 * packet, password and access level.
 */
class TargetCollector(val scope: CoroutineScope, val target: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not an Account throws ClassCastException here, while null ends
                // the emit quietly.
                val account = value as Account? ?: return
                // Only while the views exist; the collection ends with them.
                val binding = (target as AccountInfoFragment).binding ?: return
                binding.firstText.text = account.login.toString()
                binding.secondText.text =
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(account.expiration * 1000L))
                binding.thirdText.text = account.packet.title
                binding.fourthText.text = account.password
                // A missing level shows as empty text rather than "null".
                binding.fifthText.text = account.security.level?.name.orEmpty()
            }
            else -> throw IllegalStateException("TargetCollector kind $kind: its screen is not in the build")
        }
    }
}
