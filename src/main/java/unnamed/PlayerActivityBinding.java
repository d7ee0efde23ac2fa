/*
 * View binding for the player layout. inflate hands the inflated root to bind, which looks up each
 * required child by id and builds the binding, or throws NullPointerException naming the first id
 * it cannot find. Some views must exist but are not kept: an app bar, a coordinator, a guideline,
 * a space and a fragment container. The header is bound separately into PlayerOverlayViews, and
 * the root also serves as motionLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.player.view.DoubleTapPlayerView;
import tv.evrodor.kartinatv.player.view.PlayerMotionLayout;

/** View binding of the main activity's player layout (layout 2131558429). */
public final class PlayerActivityBinding implements ViewBinding {
    /**
     * The same object as motionLayout: bind passes the cast root for both.
     */
    public final PlayerMotionLayout rootView;
    public final FrameLayout container;
    public final AppCompatImageView backButton;
    public final AppCompatTextView channelTitle;
    public final View divider;
    public final DimensionRecyclerView channelList;
    public final PlayerOverlayViews overlay;
    public final View controls;
    public final DimensionRecyclerView progressList;
    public final BottomNavigationView bottomNav;
    public final AppCompatImageView searchButton;
    public final AppCompatImageView menuButton;
    public final AppCompatTextView titleText;
    public final DoubleTapPlayerView playerView;
    public final PlayerMotionLayout motionLayout;

    public PlayerActivityBinding(PlayerMotionLayout rootView, FrameLayout container, AppCompatImageView backButton,
                                 AppCompatTextView channelTitle, View divider, DimensionRecyclerView channelList,
                                 PlayerOverlayViews overlay, View controls, DimensionRecyclerView progressList,
                                 BottomNavigationView bottomNav, AppCompatImageView searchButton,
                                 AppCompatImageView menuButton, AppCompatTextView titleText,
                                 DoubleTapPlayerView playerView, PlayerMotionLayout motionLayout) {
        this.rootView = rootView;
        this.container = container;
        this.backButton = backButton;
        this.channelTitle = channelTitle;
        this.divider = divider;
        this.channelList = channelList;
        this.overlay = overlay;
        this.controls = controls;
        this.progressList = progressList;
        this.bottomNav = bottomNav;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.playerView = playerView;
        this.motionLayout = motionLayout;
    }

    @Override
    public PlayerMotionLayout getRoot() {
        // Narrows ViewBinding's View return type to the layout's root type.
        return rootView;
    }

    /**
     * With a null parent, the layout_ attributes of the layout's root are not applied.
     */
    public static PlayerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so bind always receives the layout's
        // own root rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerActivityBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break the exception names the view
        // that was not found.
        int id = 2131361886;
        // Labelled block: each missing view breaks out to the throw below it, and reaching the
        // return means every view was found.
        missing:
        {
            // Existence check only: this view is required but not stored in the binding.
            if (ViewBindings.<AppBarLayout>findChildViewById(rootView, id) == null) break missing;
            id = 2131361901;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missing;
            id = 2131361902;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missing;
            id = 2131361903;
            AppCompatTextView channelTitle = ViewBindings.findChildViewById(rootView, id);
            if (channelTitle == null) break missing;
            id = 2131361968;
            if (ViewBindings.<CoordinatorLayout>findChildViewById(rootView, id) == null) break missing;
            id = 2131361976;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missing;
            id = 2131361978;
            DimensionRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) break missing;
            id = 2131362153;
            if (ViewBindings.<Guideline>findChildViewById(rootView, id) == null) break missing;
            id = 2131362157;
            if (ViewBindings.<Space>findChildViewById(rootView, id) == null) break missing;
            id = 2131362186;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missing;
            // bindOverlay checks the header's children and throws its own NullPointerException;
            // because it runs here, a missing overlay child is reported before any view looked up
            // later.
            PlayerOverlayViews overlay = bindOverlay(header);
            id = 2131362187;
            View controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) break missing;
            id = 2131362217;
            DimensionRecyclerView progressList = ViewBindings.findChildViewById(rootView, id);
            if (progressList == null) break missing;
            id = 2131362312;
            if (ViewBindings.<FragmentContainerView>findChildViewById(rootView, id) == null) break missing;
            id = 2131362335;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) break missing;
            id = 2131362420;
            AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) break missing;
            id = 2131362427;
            AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break missing;
            id = 2131362428;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missing;
            id = 2131362429;
            DoubleTapPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) break missing;
            // The root itself must be a PlayerMotionLayout, or this cast throws
            // ClassCastException.
            PlayerMotionLayout motionLayout = (PlayerMotionLayout) rootView;
            return new PlayerActivityBinding(motionLayout, container, backButton, channelTitle, divider, channelList,
                    overlay, controls, progressList, bottomNav, searchButton, menuButton, titleText, playerView, motionLayout);
        }
        // getResourceName supplies the message's view name, and it throws
        // Resources.NotFoundException when id has no name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /** The overlay header views; the header itself is their ConstraintLayout root. */
    private static PlayerOverlayViews bindOverlay(View header) {
        // The order of the ids must match the PlayerOverlayViews constructor arguments: index 0
        // becomes its first text view and index 4 its image view.
        int[] ids = {2131361987, 2131362116, 2131362158, 2131362159, 2131362222, 2131362466, 2131362594, 2131362648};
        View[] views = new View[ids.length];
        // Stops at the first missing child; unlike bind, the header's resources supply the name in
        // the message.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(header, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + header.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast follows the position of its id, and header itself must be a ConstraintLayout.
        return new PlayerOverlayViews((ConstraintLayout) header, (AppCompatTextView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatImageView) views[4],
                (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7]);
    }

    /** The play/pause button of the player's controller (media3 id exo_play_pause). */
    public View getPlayPauseButton() {
        // Looked up on every call rather than cached; findViewById returns null when the player
        // view holds no such view.
        return playerView.findViewById(androidx.media3.ui.R.id.exo_play_pause);
    }
}
