package unnamed;

import android.app.Activity;

/**
 * An R8-merged holder chosen by kind (28 is ShareInviteFragment's companion, 29 and 15 are made by
 * MyListPageDelegate and ClientSession). Its static dispatch is the invite hand-off of a stored
 * referrer code, which BoardingFragment calls with true while nobody is logged in (the path
 * InviteFlowCoroutine reaches with ShareInviteFragment.show(activity, code, !isLoggedIn)).
 */
public final class ReferrerDispatcher {
    public final int kind;

    public ReferrerDispatcher(int kind) {
        this.kind = kind;
    }

    /** Hands the invite referrer code to the invite screen; how that screen takes the code is unknown. */
    public static void dispatch(Activity activity, String code, boolean loggedOut) {
        throw new IllegalStateException("ReferrerDispatcher.dispatch: showing the invite screen for a referrer code is unknown");
    }
}
