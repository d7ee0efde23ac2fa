/*
 * Declares one inject method per fragment type, and each fragment passes itself to its method;
 * which fields get set is left to the implementation.
 */
package unnamed;

import tv.evrodor.kartinatv.account.fragment.AuthorizationFragment;
import tv.evrodor.kartinatv.menu.fragment.MenuFragment;

/**
 * The fragment component of the app's object graph, as the fragment bases that take part in
 * injection see it: their injectors set no members, so it declares none.
 */
public interface FragmentComponent {
    /** Sets the sign-in screen's analytics. */
    void injectAuthorizationFragment(AuthorizationFragment fragment);

    /** Sets the menu screen's analytics. */
    void injectMenuFragment(MenuFragment fragment);

    /** Sets the share-invite screen's analytics. */
    void injectMenuShareInviteFragment(tv.evrodor.kartinatv.menu.fragment.MenuShareInviteFragment fragment);

    /**
     * Injection entry for the downloads list screen.
     */
    void injectDownloadsFragment(tv.torrovo.downloads.DownloadsFragment fragment);

    /**
     * Injection entry for the screen that lists a series' downloads.
     */
    void injectDownloadsSeriesFragment(tv.torrovo.downloads.DownloadsSeriesFragment fragment);
}
