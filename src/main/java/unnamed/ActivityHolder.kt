package unnamed

import tv.evrodor.kartinatv.main.activity.MainActivity

/** The activity a session-link login (AuthorizationPollingAction) runs in. */
class ActivityHolder(@JvmField val activity: MainActivity)
