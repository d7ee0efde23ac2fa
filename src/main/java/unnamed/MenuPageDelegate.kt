package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Screen controller of the menu (MenuFragment): it shows the signed-in account, its login and its
 * packet, from the main screen's PlayerViewModel while the views are started.
 */
class MenuPageDelegate(
    val fragment: Fragment,
    val userViewModel: PlayerViewModel,
    val credentialsViewModel: CredentialsViewModel,
    val analytics: Analytics,
) : BaseBindingFragment(2131558713) {

    override fun getHost(): Fragment = fragment

    override fun onViewCreated(view: View) {
        val login = view.findViewById<TextView>(2131362976)!!
        val packet = view.findViewById<TextView>(2131362977)!!
        val owner = getViewOwner()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userState.collect { account ->
                    login.text = account?.login?.toString().orEmpty()
                    packet.text = account?.packet?.title.orEmpty()
                }
            }
        }
    }
}
