/*
 * Builds and wires the app's main screen around a PlaybackController2. The controller gets two
 * lazily created view models, owns the PlayerActivityBinding made from the inflated layout, and is
 * the target of the insets, LiveData, motion-transition, click and coroutine listeners attached in
 * onCreate. Later callbacks (new intents, picture-in-picture changes, save and restore, navigate
 * up, leave hint) reach it through getUiController, which throws until onCreate has assigned
 * uiController. The system bar insets are shared through the static ButtonText.insets and carried
 * across recreation under the bundle keys "insets_top" and "insets_bottom". A
 * CompositeLifecycleObserver over the controller and mediaPlayer is added to the lifecycle in
 * onStart and removed in onStop, and the Hilt component manager is created lazily under a lock.
 */
package tv.evrodor.kartinatv.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import androidx.constraintlayout.motion.widget.MotionLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.fragment.app.FragmentManager;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.player.view.DoubleTapPlayerView;
import tv.evrodor.kartinatv.player.view.PlayerMotionLayout;
import tv.evrodor.kartinatv.player.view.YouTubeOverlay;
import tv.evrodor.kartinatv.search.fragment.SearchFragment;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityCoroutine;
import unnamed.ActivityFactory;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.BaseBindingFragment;
import androidx.activity.EdgeToEdge;
import unnamed.AppUtils;
import unnamed.Assertions;
import androidx.navigation.fragment.FragmentNavigator;
import unnamed.AuthStore;
import unnamed.LocaleAwareActivity;
import androidx.fragment.app.Fragment;
import kotlin.Triple;
import unnamed.ButtonText;
import unnamed.ClickListenerFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ComponentEntryPoint;
import unnamed.CompositeLifecycleObserver;
import kotlinx.serialization.json.Json;
import unnamed.StartupReferrerTask;
import unnamed.DashboardRouter;
import kotlinx.coroutines.Dispatchers;
import unnamed.ErrorReporter;
import unnamed.Factory;
import unnamed.LauncherCallback;
import unnamed.LiveDataObserver;
import unnamed.MediaPlayerController;
import unnamed.MainActivityInjector;
import unnamed.NavArgsBundleFactory;
import androidx.navigation.NavDestination;
import androidx.core.app.NotificationChannelCompat;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import androidx.core.app.NotificationManagerCompat;
import unnamed.OrientationHelper;
import unnamed.PlaybackController2;
import unnamed.CollectionViewModel;
import unnamed.PlayerActivityBinding;
import unnamed.PlayerOverlayViews;
import unnamed.ProgressVisibilityListener;
import kotlin.jvm.internal.Reflection;
import unnamed.RemoteConfigLoader;
import unnamed.SearchFragmentDelegate;
import unnamed.SessionManager;
import kotlin.Pair;
import unnamed.TimeConstants;
import unnamed.ViewModelFactoryProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavBackStackEntry;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavDeepLinkBuilder;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDeepLinkRequest;

/**
 * Implementing GeneratedComponentManager lets Hilt's generated component be reached from this
 * activity through generatedComponent(), which delegates to the lazily built
 * ActivityComponentManager.
 */
public final class MainActivity extends LocaleAwareActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in componentManager sees either null or a fully
     * constructed manager, which keeps the double-checked locking there sound.
     */
    public volatile ActivityComponentManager activityComponent = null;

    /**
     * Monitor used only by componentManager, so that two threads that both see a null
     * activityComponent still create just one ActivityComponentManager.
     */
    public final Object lock = new Object();

    /**
     * Flips to true on the first inject call, so later calls return without injecting a second
     * time.
     */
    public boolean componentReady = false;

    /**
     * Assigned in onCreate just after the two view models are obtained; until then getUiController
     * throws an uninitialized-property exception, so every callback that goes through it depends
     * on onCreate having run.
     */
    public PlaybackController2 uiController;

    /**
     * This class never assigns the field; onCreate reads it twice and throws an
     * uninitialized-property exception if it is still null at that point, and otherwise hands it
     * the shared CollectionViewModel and puts it in the composite observer.
     */
    public MediaPlayerController mediaPlayer;

    /**
     * Holds no view model until the first getValue; after that it returns the same instance, which
     * is what lets onCreate read it twice and get one object.
     */
    public final ViewModelLazy playerViewModel;

    /**
     * Lazily supplies the SessionManager that onCreate passes to the PlaybackController2
     * constructor.
     */
    public final ViewModelLazy searchViewModel;

    /**
     * Built in the constructor, so it exists before any lifecycle callback runs.
     */
    public final OnBackPressedCallback backPressCallback;

    /**
     * Registered in onCreate with the support FragmentManager as a non-recursive fragment
     * lifecycle callback.
     */
    public final Factory sessionListener;

    /**
     * Assigned only at the end of onCreate's successful binding path; onStart and onStop throw an
     * uninitialized-property exception if it is still null, so an onCreate that leaves through an
     * ErrorReporter.fail branch leaves it unset.
     */
    public CompositeLifecycleObserver compositeObserver;

    /**
     * Runs before the activity has a context, so it only registers the context listener and builds
     * lazies and callbacks; no view model is created and no view is touched here.
     */
    public MainActivity() {
        // The listener runs when the activity's context becomes available, which ComponentActivity
        // signals inside its own onCreate, that is during the super.onCreate call made by
        // initActivity.
        addOnContextAvailableListener(new ActivityFactory(this, 2));

        // Passed as the second ViewModelLazy argument, the factory producer; the providers before
        // and after it supply the ViewModelStore and the CreationExtras.
        ViewModelFactoryProvider br = new ViewModelFactoryProvider(this, 6);

        // This lazily creates the CollectionViewModel shared by the playback controller and the media
        // player.
        this.playerViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(CollectionViewModel.class),
                new ViewModelFactoryProvider(this, 7),
                br,
                new ViewModelFactoryProvider(this, 8)
        );

        // Factory producer for the SessionManager lazy, in the same argument slot as br above.
        ViewModelFactoryProvider br3 = new ViewModelFactoryProvider(this, 9);

        // Same argument order as playerViewModel: store producer, factory producer, extras
        // producer.
        this.searchViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SessionManager.class),
                new ViewModelFactoryProvider(this, 10),
                br3,
                new ViewModelFactoryProvider(this, 11)
        );

        // Created with this activity, so the callback can reach the activity's state when it is
        // invoked.
        this.backPressCallback = new LauncherCallback(this, 2);

        // Later registered with the support FragmentManager at the end of onCreate.
        this.sessionListener = new Factory(2, this);
    }

    /**
     * Holds the super.onCreate call for onCreate, then prepares Hilt's SavedStateHandleHolder for
     * the view models requested right after it.
     */
    public final void initActivity(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is touched only when the application itself is a GeneratedComponentManager;
        // it receives the default creation extras only while it reports itself invalid, so a valid
        // holder is left as it is.
        if (getApplication() instanceof GeneratedComponentManager && componentManager().getSavedStateHandleHolder().isInvalid()) {
            componentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Delegates to the component manager, creating it on first use via componentManager().
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the framework default factory, so view models requested without an explicit factory go
     * through Hilt's activity-level factory, with the default factory as its fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    /**
     * The returned controller is discarded; the call only enforces that uiController has been set,
     * throwing otherwise, before the event takes the normal dispatch path.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        getUiController();
        return super.dispatchKeyEvent(event);
    }

    /**
     * Chooses between restarting the task, recreating the activity and doing nothing beyond the
     * controller check, based on the system-wide smallest width (Resources.getSystem, not this
     * activity's resources) and two static flags of RemoteConfigLoader.
     */
    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        Json parser = RemoteConfigLoader.jsonParser;
        // Read from the system configuration, so the value reflects the device's current screen
        // rather than any per-activity override.
        int smallestScreenWidthDp = Resources.getSystem().getConfiguration().smallestScreenWidthDp;
        // Restart path: the device is at least 600dp wide or was flagged as a tablet, and the
        // remote config is loaded. For example, a width of 720 with isLoaded true restarts the
        // task, while 720 with isLoaded false falls to the recreate branch below.
        if ((smallestScreenWidthDp >= 600 || RemoteConfigLoader.isTablet) && RemoteConfigLoader.isLoaded) {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, so the new MainActivity starts as a fresh task root instead of stacking on
            // the old one.
            finishAffinity();
            Intent oldIntent = new Intent(this, MainActivity.class);
            // The extra is set explicitly to false so the new instance receives a defined value
            // for it rather than relying on an absent key.
            oldIntent.putExtra("SHOW_EXTERNAL_AUTHORIZATION_FLOW", false);
            startActivity(oldIntent);
            // Recorded after the restart request, so the next configuration change compares
            // against the width seen now; moving from 720 to 411 leaves isTablet false and that
            // later change falls through both branches.
            RemoteConfigLoader.isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
            return;
        }
        // Same width or tablet test without the loaded-config requirement, so it only runs when
        // isLoaded is false; the activity is rebuilt in place instead of restarting the task.
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 || RemoteConfigLoader.isTablet) {
            recreate();
            // Updated after recreate() as above; for example, a width of 599 with isTablet true
            // triggers one recreate and then stores false, so the following change at 599 skips
            // this branch.
            RemoteConfigLoader.isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
            return;
        }
        // Narrow, non-tablet case: nothing is rebuilt and the call only checks that uiController
        // has been set.
        getUiController();
    }

    /**
     * Order matters here. Edge-to-edge is enabled before super.onCreate. uiController is built before
     * anything calls getUiController. The launch intent's deep link is handled before the layout
     * is inflated and bound.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        // Because initActivity makes the super.onCreate call, the context listener registered in
        // the constructor has already run when the view models below are requested.
        initActivity(savedInstanceState);

        // Initialize UI controller
        ViewModelLazy playerViewModelLazy = this.playerViewModel;
        // First getValue, which creates the CollectionViewModel or fetches it from the activity's
        // ViewModelStore; the same lazy is read again near the end for mediaPlayer.queue.
        CollectionViewModel playbackQueue = (CollectionViewModel) playerViewModelLazy.getValue();
        SessionManager sessionManager = (SessionManager) this.searchViewModel.getValue();
        // From this assignment on, getUiController succeeds, so the casts below and every later
        // callback can reach the controller.
        this.uiController = new PlaybackController2(this, playbackQueue, sessionManager);

        DefaultLifecycleObserver controller = getUiController();
        Intent launchIntent = getIntent();
        PlaybackController2 playerController = (PlaybackController2) controller;
        // The controller's view model is the same instance as playbackQueue; the observers and the
        // transition listener below read screenMode, visibilityLive and stateLive through it.
        CollectionViewModel playbackQueue2 = playerController.viewModel;
        // The launch intent is handled here, before the layout exists; later intents arrive
        // through onNewIntent instead.
        playerController.handleDeepLink(launchIntent);

        // Inflate layout
        MainActivity mainActivity = playerController.activity;
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // root view, which is later cast to PlayerMotionLayout and set as the content view.
        View rootView = mainActivity.getLayoutInflater().inflate(2131558429, null, false);

        // viewId and headerViewId always hold the id currently being looked up, so when a lookup
        // returns null the matching ErrorReporter.fail below names that id via getResourceName;
        // for example, a missing FrameLayout leaves viewId at 2131361901 for the outermost fail.
        int viewId = 2131361886;
        // findChildViewById searches the root's descendants; views like this one whose result is
        // only null-checked must be present but are not kept in the binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(rootView, 2131361886) != null) {
            viewId = 2131361901;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131361901);
            if (frameLayout != null) {
                viewId = 2131361902;
                AppCompatImageView channelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361902);
                if (channelIcon != null) {
                    viewId = 2131361903;
                    AppCompatTextView channelTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131361903);
                    if (channelTitle != null) {
                        viewId = 2131361968;
                        if ((CoordinatorLayout) ViewBindings.findChildViewById(rootView, 2131361968) != null) {
                            viewId = 2131361976;
                            View divider = ViewBindings.findChildViewById(rootView, 2131361976);
                            if (divider != null) {
                                viewId = 2131361978;
                                DimensionRecyclerView drawerList = (DimensionRecyclerView) ViewBindings.findChildViewById(rootView, 2131361978);
                                if (drawerList != null) {
                                    viewId = 2131362153;
                                    if ((Guideline) ViewBindings.findChildViewById(rootView, 2131362153) != null) {
                                        viewId = 2131362157;
                                        if ((Space) ViewBindings.findChildViewById(rootView, 2131362157) != null) {
                                            viewId = 2131362186;
                                            // This view's own children are then searched with a
                                            // separate id variable, and a missing child is
                                            // reported by the middle fail branch using
                                            // headerLayout's resources.
                                            View headerLayout = ViewBindings.findChildViewById(rootView, 2131362186);
                                            if (headerLayout != null) {
                                                int headerViewId = 2131361987;
                                                AppCompatTextView overlayText = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131361987);
                                                if (overlayText != null) {
                                                    headerViewId = 2131362116;
                                                    AppCompatTextView multicamText = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131362116);
                                                    if (multicamText != null) {
                                                        headerViewId = 2131362158;
                                                        AppCompatTextView multicamBtn = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131362158);
                                                        if (multicamBtn != null) {
                                                            headerViewId = 2131362159;
                                                            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131362159);
                                                            if (actionText != null) {
                                                                headerViewId = 2131362222;
                                                                AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(headerLayout, 2131362222);
                                                                if (actionImage != null) {
                                                                    // The header view must be a ConstraintLayout; any
                                                                    // other type throws ClassCastException here instead
                                                                    // of reaching a fail branch.
                                                                    ConstraintLayout ctrlLayout = (ConstraintLayout) headerLayout;
                                                                    headerViewId = 2131362466;
                                                                    AppCompatTextView actionLabel = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131362466);
                                                                    if (actionLabel != null) {
                                                                        headerViewId = 2131362594;
                                                                        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131362594);
                                                                        if (detailText != null) {
                                                                            headerViewId = 2131362648;
                                                                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(headerLayout, 2131362648);
                                                                            if (valueText != null) {
                                                                                // Groups the header's ConstraintLayout root with its
                                                                                // eight text and image children into one holder,
                                                                                // which becomes one argument of the binding.
                                                                                PlayerOverlayViews overlays = new PlayerOverlayViews(ctrlLayout, overlayText, multicamText, multicamBtn, actionText, actionImage, actionLabel, detailText, valueText);
                                                                                viewId = 2131362187;
                                                                                View controlsFrame = ViewBindings.findChildViewById(rootView, 2131362187);
                                                                                if (controlsFrame != null) {
                                                                                    viewId = 2131362217;
                                                                                    DimensionRecyclerView progressView = (DimensionRecyclerView) ViewBindings.findChildViewById(rootView, 2131362217);
                                                                                    if (progressView != null) {
                                                                                        viewId = 2131362312;
                                                                                        if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362312) != null) {
                                                                                            viewId = 2131362335;
                                                                                            BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, 2131362335);
                                                                                            if (bottomNav != null) {
                                                                                                viewId = 2131362420;
                                                                                                AppCompatImageView searchBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362420);
                                                                                                if (searchBtn != null) {
                                                                                                    viewId = 2131362427;
                                                                                                    AppCompatImageView settingsBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362427);
                                                                                                    if (settingsBtn != null) {
                                                                                                        viewId = 2131362428;
                                                                                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362428);
                                                                                                        if (titleText != null) {
                                                                                                            viewId = 2131362429;
                                                                                                            DoubleTapPlayerView videoView = (DoubleTapPlayerView) ViewBindings.findChildViewById(rootView, 2131362429);
                                                                                                            if (videoView != null) {
                                                                                                                // The inflated root itself must be a
                                                                                                                // PlayerMotionLayout; it is passed to the binding
                                                                                                                // twice, as first and last argument.
                                                                                                                PlayerMotionLayout motionLayout = (PlayerMotionLayout) rootView;
                                                                                                                Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, 2131362555);
                                                                                                                // The binding is stored on the controller, and every
                                                                                                                // listener set up below reaches views through
                                                                                                                // playerController.binding rather than through these
                                                                                                                // locals.
                                                                                                                playerController.binding = new PlayerActivityBinding(motionLayout, frameLayout, channelIcon, channelTitle, divider, drawerList, overlays, controlsFrame, progressView, bottomNav, searchBtn, settingsBtn, titleText, videoView, motionLayout);
                                                                                                                // The content view is set before the insets listener
                                                                                                                // is attached, so the root can be attached to the
                                                                                                                // window when the attachment check below runs.
                                                                                                                mainActivity.setContentView(motionLayout);
                                                                                                                View rootViewForListeners = playerController.binding.motionLayout;

                                                                                                                // The system bar insets are kept for the saved state and set the top margin in the
                                                                                                                // landscape state; they are returned unconsumed, so child views still get them.
                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(rootViewForListeners, (insetsView, windowInsets) -> {
                                                                                                                    Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                                                                                    // Stored as (top, bottom); with a top inset of 63
                                                                                                                    // and a bottom inset of 48, onSaveInstanceState
                                                                                                                    // later writes 63 and 48 under the two inset keys.
                                                                                                                    ButtonText.insets = new Pair(bars.top, bars.bottom);
                                                                                                                    // getConstraintSet returns null when the motion
                                                                                                                    // layout has no set with this id, in which case only
                                                                                                                    // the static pair is updated.
                                                                                                                    ConstraintSet landscape = playerController.binding.motionLayout.getConstraintSet(2131362423);
                                                                                                                    if (landscape != null) {
                                                                                                                        landscape.getConstraint(2131361976).layout.topMargin = bars.top;
                                                                                                                    }
                                                                                                                    return windowInsets;
                                                                                                                });

                                                                                                                // Insets are requested again whenever the root is attached to a window.
                                                                                                                rootViewForListeners.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                                                                                                    @Override
                                                                                                                    public void onViewAttachedToWindow(View attachedView) {
                                                                                                                        attachedView.requestApplyInsets();
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onViewDetachedFromWindow(View detachedView) {
                                                                                                                    }
                                                                                                                });

                                                                                                                // The attach listener fires only on future
                                                                                                                // attachments, so a root that is already attached
                                                                                                                // gets its insets requested here directly.
                                                                                                                boolean isAttached = rootViewForListeners.isAttachedToWindow();
                                                                                                                if (isAttached) {
                                                                                                                    rootViewForListeners.requestApplyInsets();
                                                                                                                }

                                                                                                                // On a fresh start bottom navigation is set up here;
                                                                                                                // on recreation it is done in
                                                                                                                // onRestoreInstanceState, which runs after onStart.
                                                                                                                if (savedInstanceState == null) {
                                                                                                                    playerController.setupBottomNavigation();
                                                                                                                } else {
                                                                                                                    // getInt returns 0 for a missing key, so a bundle
                                                                                                                    // without the keys restores a (0, 0) pair.
                                                                                                                    int insetsTop = savedInstanceState.getInt("insets_top");
                                                                                                                    int insetsBottom = savedInstanceState.getInt("insets_bottom");
                                                                                                                    Pair insetsRange = new Pair(Integer.valueOf(insetsTop), Integer.valueOf(insetsBottom));
                                                                                                                    ButtonText.insets = insetsRange;

                                                                                                                    PlayerMotionLayout updateTarget = playerController.binding.motionLayout;

                                                                                                                    // screenMode lives in the view model, so it can
                                                                                                                    // still hold the mode from before recreation when
                                                                                                                    // the new layout is built.
                                                                                                                    Integer selectedTabWrapped = (Integer) playbackQueue2.screenMode.getValue();

                                                                                                                    Window window = mainActivity.getWindow();

                                                                                                                    // "status" is written by onSaveInstanceState as true
                                                                                                                    // when the saved destination's class name ends with
                                                                                                                    // AuthorizationFragment or BoardingFragment; a
                                                                                                                    // missing key reads as false.
                                                                                                                    boolean isTablet = savedInstanceState.getBoolean("status", false);
                                                                                                                    if (isTablet) {
                                                                                                                        // The status case only sets one navigation bar
                                                                                                                        // colour and leaves the motion layout in its initial
                                                                                                                        // state.
                                                                                                                        int barColor = mainActivity.getColor(2131099681);
                                                                                                                        window.setNavigationBarColor(barColor);
                                                                                                                    } else {
                                                                                                                        int barColorDefault = mainActivity.getColor(2131099683);
                                                                                                                        window.setNavigationBarColor(barColorDefault);

                                                                                                                        // Otherwise the motion layout is moved back to state
                                                                                                                        // 2131362421 when that was the saved screen mode; a
                                                                                                                        // null or different value leaves the layout as
                                                                                                                        // inflated.
                                                                                                                        if (selectedTabWrapped != null && selectedTabWrapped.intValue() == 2131362421) {
                                                                                                                            updateTarget.transitionToState(2131362421);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }

                                                                                                                // Bottom padding of the progress list: one dimension
                                                                                                                // on a wide screen not in portrait, two dimensions
                                                                                                                // otherwise. With a 56px dimension, a 720dp
                                                                                                                // landscape device gets 56px and a phone gets 112px.
                                                                                                                int topInsetPx = mainActivity.getResources().getDimensionPixelSize(2131165405);
                                                                                                                boolean isTabletFlag = false;
                                                                                                                if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                                                                                                                    int orientationVal = AppUtils.getResources2().getConfiguration().orientation;
                                                                                                                    // Orientation 1 is
                                                                                                                    // Configuration.ORIENTATION_PORTRAIT, so any other
                                                                                                                    // value, including undefined, counts as the
                                                                                                                    // single-dimension case.
                                                                                                                    isTabletFlag = orientationVal != 1;
                                                                                                                }

                                                                                                                int bottomInsetCalc = topInsetPx * (isTabletFlag ? 1 : 2);

                                                                                                                View paddingTarget = playerController.binding.progressList;

                                                                                                                // Only the bottom padding changes; left, top and
                                                                                                                // right are read first so the layout's existing
                                                                                                                // values are kept.
                                                                                                                int currentLeft = paddingTarget.getPaddingLeft();
                                                                                                                int currentTop = paddingTarget.getPaddingTop();
                                                                                                                int currentRight = paddingTarget.getPaddingRight();

                                                                                                                paddingTarget.setPadding(currentLeft, currentTop, currentRight, bottomInsetCalc);
                                                                                                                // Runs after the padding change so the controller's
                                                                                                                // layout pass sees the new bottom padding.
                                                                                                                playerController.refreshLayout();

                                                                                                                MutableLiveData playbackQueueVisibility = playbackQueue2.visibilityLive;
                                                                                                                // In picture-in-picture the window's actions follow the player's visibility and
                                                                                                                // state (the play/pause icon), so each change rebuilds them.
                                                                                                                Function1 accountBridge = changed -> {
                                                                                                                    if (Build.VERSION.SDK_INT >= 26 && mainActivity.isInPictureInPictureMode()) {
                                                                                                                        playerController.updatePipActions();
                                                                                                                    }
                                                                                                                    return Unit.INSTANCE;
                                                                                                                };
                                                                                                                // The observers are owned by the activity, so
                                                                                                                // updates arrive only while it is at least started
                                                                                                                // and the observers are removed when it is
                                                                                                                // destroyed.
                                                                                                                LiveDataObserver observer1 = new LiveDataObserver(accountBridge, 2);
                                                                                                                playbackQueueVisibility.observe(mainActivity, observer1);

                                                                                                                MutableLiveData playbackQueueState = playbackQueue2.stateLive;
                                                                                                                // The same function backs a second observer, so a
                                                                                                                // change to either visibilityLive or stateLive
                                                                                                                // triggers the same picture-in-picture check.
                                                                                                                Function1 accountBridge2 = accountBridge;
                                                                                                                LiveDataObserver observer2 = new LiveDataObserver(accountBridge2, 2);
                                                                                                                playbackQueueState.observe(mainActivity, observer2);

                                                                                                                // A player closed by a gesture on the motion layout is released as if it had been
                                                                                                                // closed from the controls.
                                                                                                                MotionLayout.TransitionListener transitionHandler = new MotionLayout.TransitionListener() {
                                                                                                                    @Override
                                                                                                                    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                                                                                                                        Integer screenMode = (Integer) playbackQueue2.screenMode.getValue();
                                                                                                                        // Acts only when the completed state is 2131362421
                                                                                                                        // and screenMode is null or different; a transition
                                                                                                                        // started from onCreate's restore ends with
                                                                                                                        // currentId equal to screenMode, so setScreenMode is
                                                                                                                        // not called again for it.
                                                                                                                        if (currentId == 2131362421 && (screenMode == null || screenMode.intValue() != currentId)) {
                                                                                                                            playerController.setScreenMode(currentId);
                                                                                                                        }
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
                                                                                                                    }
                                                                                                                };
                                                                                                                // setTransitionListener replaces any single listener
                                                                                                                // set earlier on this motion layout.
                                                                                                                playerController.binding.motionLayout.setTransitionListener(transitionHandler);

                                                                                                                DoubleTapPlayerView playerView = playerController.binding.playerView;

                                                                                                                // One OrientationHelper object serves as both the
                                                                                                                // player view's control dispatcher and its progress
                                                                                                                // update listener.
                                                                                                                OrientationHelper controlDispatcher = playerController.get_orientationHelper();
                                                                                                                playerView.setControlDispatcher(controlDispatcher);

                                                                                                                playerController.binding.playerView.setProgressUpdateListener(controlDispatcher);

                                                                                                                YouTubeOverlay seekOverlay = playerController.binding.playerView.getSeekOverlay();

                                                                                                                // The overlay's seekListener field is assigned
                                                                                                                // directly rather than through a setter, linking the
                                                                                                                // seek overlay to the controller.
                                                                                                                AuthStore controllerLink = new AuthStore(playerController, seekOverlay, 11, false);
                                                                                                                seekOverlay.seekListener = controllerLink;

                                                                                                                // The three buttons get the same listener class
                                                                                                                // bound to the controller, told apart only by its
                                                                                                                // second argument.
                                                                                                                ClickListenerFactory backClickListener = new ClickListenerFactory(playerController, 0);
                                                                                                                playerController.binding.backButton.setOnClickListener(backClickListener);

                                                                                                                ClickListenerFactory searchClickListener = new ClickListenerFactory(playerController, 1);
                                                                                                                playerController.binding.searchButton.setOnClickListener(searchClickListener);

                                                                                                                ClickListenerFactory settingsClickListener = new ClickListenerFactory(playerController, 2);
                                                                                                                playerController.binding.menuButton.setOnClickListener(settingsClickListener);

                                                                                                                // The player view reports controller visibility
                                                                                                                // changes to the controller through this listener.
                                                                                                                ProgressVisibilityListener visibilityListener = new ProgressVisibilityListener(playerController);
                                                                                                                playerController.binding.playerView.setControllerVisibilityListener(visibilityListener);

                                                                                                                DashboardRouter sessionRouter = playerController.sessionController.dashboardRouter;
                                                                                                                // Two collectors follow: one for the router's
                                                                                                                // progress shared flow and one for its channel state
                                                                                                                // flow.
                                                                                                                MutableSharedFlow router = sessionRouter.progress;

                                                                                                                // Launched in the lifecycle's coroutine scope, so
                                                                                                                // the collector is cancelled when the lifecycle
                                                                                                                // reaches DESTROYED; EmptyCoroutineContext leaves
                                                                                                                // the scope's own dispatcher in place.
                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(mainActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                                                        new ActivityCoroutine(mainActivity, router, null, playerController, 0));

                                                                                                                MutableStateFlow channelRouter = sessionRouter.channel;
                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(mainActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                                                        new ActivityCoroutine(mainActivity, channelRouter, null, playerController, 2));

                                                                                                                // First point where mediaPlayer is needed; if it is
                                                                                                                // still null here onCreate throws and the rest of
                                                                                                                // the setup does not run.
                                                                                                                MediaPlayerController mediaPlayer = this.mediaPlayer;
                                                                                                                if (mediaPlayer == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The queue comes from the same lazy as the one
                                                                                                                // given to uiController, so both hold the same
                                                                                                                // CollectionViewModel instance.
                                                                                                                mediaPlayer.queue = (CollectionViewModel) playerViewModelLazy.getValue();

                                                                                                                // Unlike the collectors above, this block is given
                                                                                                                // Dispatchers.getMain explicitly, so it is
                                                                                                                // dispatched on the main thread rather than run
                                                                                                                // immediately inline.
                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getLifecycle()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                                                                                                        StartupReferrerTask.block(this));

                                                                                                                String channelSpecKey = NotificationHelper2.CHANNEL_NAME_KEY;
                                                                                                                // Notification channels exist only from API 26, so
                                                                                                                // older devices skip building and registering them.
                                                                                                                if (Build.VERSION.SDK_INT >= 26) {
                                                                                                                    Iterable channelSpecList = NotificationHelper2.channelSpecs;
                                                                                                                    // Pre-sizes the list to the number of specs, or to
                                                                                                                    // 10 if the source is not a Collection.
                                                                                                                    int collectionSize = CollectionsKt.collectionSizeOrDefault(channelSpecList, 10);
                                                                                                                    ArrayList mappedList = new ArrayList(collectionSize);
                                                                                                                    for (Triple billingState : (Iterable<Triple>) channelSpecList) {
                                                                                                                        // Each Triple is read as (channel id, channel name,
                                                                                                                        // importance), with the importance taken as an int
                                                                                                                        // from a Number.
                                                                                                                        mappedList.add(new NotificationChannelCompat.Builder((String) billingState.getFirst(),
                                                                                                                                ((Number) billingState.getThird()).intValue())
                                                                                                                                .setName((CharSequence) billingState.getSecond()).build());
                                                                                                                    }

                                                                                                                    // Reading the lazy's value forces the default spec
                                                                                                                    // to be created at this point, before the channels
                                                                                                                    // are registered.
                                                                                                                    NotificationHelper notificationHelper = (NotificationHelper) NotificationHelper2.defaultSpec.getValue();

                                                                                                                    if (Build.VERSION.SDK_INT >= 26) {
                                                                                                                        // Creating a channel whose id already exists does
                                                                                                                        // not add a duplicate; the existing channel keeps
                                                                                                                        // its settings apart from name and description, so
                                                                                                                        // running this on every onCreate does not reset user
                                                                                                                        // choices.
                                                                                                                        NotificationManagerCompat.from(this).createNotificationChannelsCompat(mappedList);
                                                                                                                    } else {
                                                                                                                        notificationHelper.getClass();
                                                                                                                    }
                                                                                                                }

                                                                                                                DefaultLifecycleObserver playbackController = getUiController();
                                                                                                                MediaPlayerController mediaPlayer2 = this.mediaPlayer;
                                                                                                                if (mediaPlayer2 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                // The controller comes first and mediaPlayer second
                                                                                                                // in the list handed to the composite observer.
                                                                                                                List observerList = ArraysKt.asList(new DefaultLifecycleObserver[]{playbackController, mediaPlayer2});

                                                                                                                // Assigned only on this successful path; onStart
                                                                                                                // reads it right after onCreate returns.
                                                                                                                this.compositeObserver = new CompositeLifecycleObserver(observerList);

                                                                                                                FragmentManager dispatcher = getSupportFragmentManager();

                                                                                                                Factory listener = this.sessionListener;
                                                                                                                // false makes the registration non-recursive, so the
                                                                                                                // callbacks see fragments of the activity's own
                                                                                                                // FragmentManager but not their child fragments.
                                                                                                                dispatcher.registerFragmentLifecycleCallbacks(listener, false);
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when a lookup after the header block
                                                                                // fails; viewId names the missing root-level view.
                                                                                ErrorReporter.fail("Missing required view with ID: "
                                                                                        .concat(rootView.getResources().getResourceName(viewId)));
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a child of the header view is
                                                // missing; headerViewId names that child.
                                                ErrorReporter.fail("Missing required view with ID: "
                                                        .concat(headerLayout.getResources().getResourceName(headerViewId)));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup before the header block fails, including the header view itself.
        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Same application check as in initActivity, so the holder is cleared only when it could
        // have been prepared there.
        SavedStateHandleHolder viewModelCache = getApplication() instanceof GeneratedComponentManager ? componentManager().getSavedStateHandleHolder() : null;
        if (viewModelCache != null) {
            // Cleared after super.onDestroy, so the holder is released once the activity's own
            // teardown has finished.
            viewModelCache.clear();
        }
    }

    /**
     * The fragment shown by the selected nav host: the primary navigation fragment of the nav
     * host that is itself this activity's primary navigation fragment. null when there is none.
     */
    private Fragment currentFragment() {
        Fragment navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
        return navHost != null ? navHost.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    /**
     * A SEARCH action with a query is given to the search view; any other intent is passed to the
     * controller's deep link handling.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace the activity's intent, so getIntent still returns the
        // launch intent afterwards.
        super.onNewIntent(intent);
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEARCH")) {
            String searchQuery = intent.getStringExtra("query");
            // A SEARCH intent without a query, or whose current fragment is not a SearchFragment,
            // is dropped here without reaching handleDeepLink.
            if (searchQuery != null) {
                Fragment currentFragment = currentFragment();
                if (currentFragment instanceof SearchFragment) {
                    BaseBindingFragment delegate = ((SearchFragment) currentFragment).binding;
                    SearchFragmentDelegate searchDelegate;
                    if (delegate instanceof SearchFragmentDelegate) {
                        searchDelegate = (SearchFragmentDelegate) delegate;
                    } else {
                        searchDelegate = null;
                    }
                    if (searchDelegate != null) {
                        // The second argument false fills in the query text without submitting it.
                        searchDelegate.getBinding().searchView.setQuery(searchQuery, false);
                    }
                }
            }
            // Every SEARCH intent returns here, whether or not the query reached the search view.
            return;
        }
        ((PlaybackController2) getUiController()).handleDeepLink(intent);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPiPMode, Configuration configuration) {
        // The two-argument form is called by the framework from API 26; the mode flag is forwarded
        // to the controller.
        super.onPictureInPictureModeChanged(isInPiPMode, configuration);
        ((PlaybackController2) getUiController()).restartAuthorization(isInPiPMode);
    }

    /**
     * Runs between onStart and onPostCreate, after onCreate's restore branch, and finishes what
     * that branch left out: the inset pair and the bottom navigation setup.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PlaybackController2 uiController = (PlaybackController2) getUiController();
        int topInsets = savedInstanceState.getInt("insets_top");
        int bottomInsets = savedInstanceState.getInt("insets_bottom");
        // Overwrites the pair onCreate already set from the same keys, so the value is the same
        // unless insets were applied in between.
        ButtonText.insets = new Pair(topInsets, bottomInsets);
        uiController.setupBottomNavigation();
        MutableLiveData streamSource = uiController.streamSource;
        NavController controller;
        Integer drawerItemId;
        // A null streamSource or a LiveData holding no NavController gives a null start id, which
        // skips the start destination change below.
        if (streamSource != null && (controller = (NavController) streamSource.getValue()) != null) {
            drawerItemId = controller.getGraph().getStartDestinationId();
        } else {
            drawerItemId = null;
        }
        // Applies only when status is false or missing and the graph starts at 2131362605; the
        // start destination is then moved to 2131362604 for the restored graph.
        if (!savedInstanceState.getBoolean("status", false) && drawerItemId != null && drawerItemId.intValue() == 2131362605) {
            MutableLiveData publicPlaybackQueue = uiController.streamSource;
            if (publicPlaybackQueue != null) {
                NavController controller1 = (NavController) publicPlaybackQueue.getValue();
                if (controller1 != null) {
                    controller1.getGraph().setStartDestination(2131362604);
                }
            }
        }
    }

    /**
     * Saves the inset pair and a "status" flag that onCreate and onRestoreInstanceState read back
     * to choose the navigation bar colour and the start destination.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PlaybackController2 uiController = (PlaybackController2) getUiController();
        Pair topInsets = ButtonText.insets;
        boolean isBoarding = false;
        // A null pair is saved as 0, which matches what getInt returns for a missing key on
        // restore.
        outState.putInt("insets_top", topInsets != null ? ((Number) topInsets.getFirst()).intValue() : 0);
        Pair insets = ButtonText.insets;
        outState.putInt("insets_bottom", insets != null ? ((Number) insets.getSecond()).intValue() : 0);
        MutableLiveData streamSource = uiController.streamSource;
        FragmentNavigator.Destination currentDestination = null;
        NavController controller;
        NavBackStackEntry navEntry;
        // The current destination comes from the controller's NavController; without a controller
        // no "status" entry is written, and the restore side reads it as false.
        if (streamSource != null && (controller = (NavController) streamSource.getValue()) != null) {
            navEntry = controller.getCurrentBackStackEntry();
        } else {
            navEntry = null;
        }
        NavDestination stackEntry;
        if (navEntry != null) {
            stackEntry = navEntry.getDestination();
        } else {
            stackEntry = null;
        }
        // Only fragment destinations carry a class name; dialog or activity destinations leave
        // currentDestination null and return without writing "status".
        if (stackEntry instanceof FragmentNavigator.Destination) {
            currentDestination = (FragmentNavigator.Destination) stackEntry;
        }
        if (currentDestination == null) {
            return;
        }
        String screenName = currentDestination.getClassName();
        if (screenName != null) {
            // endsWith is case-sensitive, so a class ending OnBoardingFragment counts as boarding
            // but one ending OnboardingFragment does not, and both AuthorizationFragment and
            // BoardingFragment suffixes give true.
            if (!screenName.endsWith("AuthorizationFragment")) {
                String screenClass = currentDestination.getClassName();
                if (screenClass == null) {
                    Assertions.fail("Fragment class was not set");
                    return;
                }
                if (screenClass.endsWith("BoardingFragment")) {
                    isBoarding = true;
                }
            } else {
                isBoarding = true;
            }
            // Written only when a fragment destination with a class name exists; otherwise the
            // bundle has no "status" entry.
            outState.putBoolean("status", isBoarding);
            return;
        }
        Assertions.fail("Fragment class was not set");
    }

    @Override
    public final void onStart() {
        // Called before the observer is added, so the lifecycle is already started and the
        // registry replays the events up to that state to the newly added observer.
        super.onStart();
        CompositeLifecycleObserver lifecycleObserver = this.compositeObserver;
        if (lifecycleObserver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeObserver");
            throw null;
        }
        // Added on every start and removed on every stop, so the controller and mediaPlayer
        // receive lifecycle events only between those calls.
        getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    public final void onStop() {
        // removeObserver sends no further events to the observer; the next onStart adds it again
        // and the replay repeats.
        super.onStop();
        CompositeLifecycleObserver lifecycleObserver = this.compositeObserver;
        if (lifecycleObserver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeObserver");
            throw null;
        }
        getLifecycle().removeObserver(lifecycleObserver);
    }

    @Override
    public final void onUserLeaveHint() {
        // Called when the user leaves the activity by their own action, such as pressing Home; the
        // controller is asked to enter picture-in-picture at that point.
        super.onUserLeaveHint();
        ((PlaybackController2) getUiController()).enterPipMode();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // No controller in streamSource, or no LiveData at all, returns false, telling the caller
        // that up navigation was not handled.
        MutableLiveData streamSource = ((PlaybackController2) getUiController()).streamSource;
        int destIndex = 0;
        if (streamSource != null) {
            NavController navController = (NavController) streamSource.getValue();
            if (navController != null) {
                // At a single entry navigateUp rebuilds the deep link's task to the logical parent and finishes the activity.
                return navController.navigateUp();
            }
        }
        return false;
    }

    /**
     * Double-checked locking: the unlocked read returns quickly once the manager exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.activityComponent == null) {
            synchronized (this.lock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponent;
    }

    /** Hilt's field injection; componentReady keeps it to one run. */
    public final void inject() {
        if (!componentReady) {
            componentReady = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity(this);
        }
    }

    /**
     * Returned as DefaultLifecycleObserver, so callers cast back to PlaybackController2 to reach
     * its methods; a null field throws an uninitialized-property exception instead of returning
     * null.
     */
    public final DefaultLifecycleObserver getUiController() {
        PlaybackController2 uiController = this.uiController;
        if (uiController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiController");
            throw null;
        }
        return uiController;
    }

    /**
     * Single-argument form of the picture-in-picture callback; it forwards the mode to the
     * controller the same way as the two-argument form.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPiPMode) {
        super.onPictureInPictureModeChanged(isInPiPMode);
        ((PlaybackController2) getUiController()).restartAuthorization(isInPiPMode);
    }
}
