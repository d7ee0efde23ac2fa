/*
 * The delegate inflates its layout through the base class, and onViewCreated wires everything once
 * per view. It adds a collector that rewrites both texts on every account change, a click on the
 * login view, and a visibility and a navigation click for each menu row. Rows are checked against
 * the tab's current graph, so a destination or action the graph lacks hides its row instead of
 * failing on tap.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.R

/**
 * Screen controller of the menu (MenuFragment): it shows the signed-in account, its login and its
 * packet, from the main screen's PlayerViewModel while the views are started, and one row per
 * screen of the menu, each opening its destination in the current tab's graph. While nobody is
 * signed in, the login view opens the sign-in screen.
 */
class MenuPageDelegate(
    val fragment: Fragment,
    val userViewModel: PlayerViewModel,
    val credentialsViewModel: CredentialsViewModel,
    val analytics: Analytics,
) : BaseBindingFragment(2131558713) {

    override fun getHost(): Fragment = fragment

    override fun onViewCreated(view: View) {
        // Both texts must be in the layout; the !! throws at once if either id is missing.
        val login = view.findViewById<TextView>(2131362976)!!
        val packet = view.findViewById<TextView>(2131362977)!!
        // The view owner, not the fragment, scopes the collection, so it ends when the view is
        // destroyed.
        val owner = getViewOwner()
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, picking up the
            // account's current value again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userState.collect { account ->
                    // With nobody signed in the login view offers the sign-in ("Log in").
                    login.text = account?.login?.toString() ?: view.context.getString(R.string.auth_submit)
                    packet.text = account?.packet?.title.orEmpty()
                }
            }
        }
        // While nobody is signed in, the login view opens the sign-in screen as the external
        // authorization flow does (ActivityLayoutUpdater mode 0: destination open_external_auth).
        login.setOnClickListener {
            // The account is read at click time, so while an account is signed in the click does
            // nothing.
            if (userViewModel.userState.value == null) {
                getNavController().navigate(2131362257, android.os.Bundle().apply { putBoolean("open_external_auth", true) })
            }
        }
        val rows = mapOf(
            R.id.menu_account_info to R.id.accountInfoFragment,
            R.id.menu_my_list to R.id.myListFragment,
            R.id.menu_settings to R.id.settingsFragment,
            R.id.menu_notifications to R.id.settingsNotificationsFragment,
            R.id.menu_download_settings to R.id.settingsDownloadsFragment,
            R.id.menu_help to R.id.helpMenuFragment,
            R.id.menu_share to R.id.menuShareInviteFragment,
        )
        // A row shows only when the tab's graph has its screen (screens still waiting in pending/ have none).
        val graph = getNavController().graph
        for ((row, destination) in rows) {
            val rowView = view.findViewById<View>(row)!!
            rowView.visibility = if (graph.findNode(destination) != null) View.VISIBLE else View.GONE
            // Each listener looks the controller up again on click instead of keeping the one read
            // for the graph above.
            rowView.setOnClickListener { getNavController().navigate(destination) }
        }
        // The parental PIN opens through its check, as a fresh check of the current code.
        val pinCheck = PasswordCheckArgs(0, 0L, true)
        val pinRow = view.findViewById<View>(R.id.menu_parental_pin)!!
        // This row checks the graph for the check's action id rather than a destination node,
        // since it navigates by directions.
        pinRow.visibility = if (graph.getAction(pinCheck.actionId) != null) View.VISIBLE else View.GONE
        pinRow.setOnClickListener { getNavController().navigate(pinCheck) }
        // The downloads open from the menu as the online list (DownloadsFragmentArgs offline = false).
        val downloadsRow = view.findViewById<View>(R.id.menu_downloads)!!
        downloadsRow.visibility = if (graph.findNode(R.id.downloadsFragment) != null) View.VISIBLE else View.GONE
        downloadsRow.setOnClickListener { getNavController().navigate(R.id.downloadsFragment, android.os.Bundle().apply { putBoolean("offline", false) }) }
    }
}
