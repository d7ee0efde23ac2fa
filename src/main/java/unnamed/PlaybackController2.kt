/*
 * Coordinates the player screen of the main activity: it moves the player view between screen
 * modes, builds the picture-in-picture parameters, opens the track dialog, routes deep links to
 * tabs and detail screens, and sets up the bottom-navigation hosts. The current mode lives in
 * viewModel.screenMode, and the enterLandscapeMode, enterFullscreenPlayer and enterDefaultLayout
 * methods each write their own id there. setScreenMode dispatches to them and handles one further
 * mode itself, and onResume and enterPipMode read the value back. setupBottomNavigation fills
 * streamSource, which the openVod methods read only after ensureHomeTabSelected has run. As a
 * lifecycle observer, onStart registers the receivers and settings observers and onStop removes
 * the same instances again, so the two calls must stay paired.
 */
package unnamed

import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.SparseArray
import android.view.SurfaceView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import android.content.DialogInterface
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.ui.TrackSelectionView
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.evrodor.kartinatv.base.view.ProgressView
import tv.evrodor.kartinatv.main.activity.BillingActivity
import tv.evrodor.kartinatv.main.activity.MainActivity
import unnamed.Injector as AppModule

/**
 * The three constructor values are the only outside collaborators; every other field is built in
 * init or assigned later by the activity or by the methods below.
 */
class PlaybackController2(
    @JvmField
    val activity: MainActivity,
    @JvmField
    val viewModel: CollectionViewModel,
    @JvmField
    val sessionController: SessionManager
) : DefaultLifecycleObserver {

    /**
     * Dismissed without further action in onStop, together with the menu dialog.
     */
    var _playerInfoDialog: PlayerInfoDialog? = null
    var _pendingTabId: Int? = null
    var _lastPosition: Long = 0L
    /**
     * Holds the running invite coroutine, which is cancelled before handleDeepLink starts another,
     * so at most one invite link is processed at a time.
     */
    var _invitationJob: Job? = null
    /**
     * Holds the restart coroutine, which is cancelled before onAuthorizeRestart launches a new
     * one.
     */
    var _authRestoreJob: Job? = null
    // Bound by MainActivity.onCreate (Java writes the field) before any other use.
    lateinit var binding: PlayerActivityBinding
    /**
     * Although it is nullable, this getter reads the lateinit property, so any access before the
     * activity assigns binding throws instead of returning null.
     */
    val _binding: PlayerActivityBinding? get() = binding
    @JvmField
    var streamSource: MutableLiveData<NavController>? = null
    /**
     * Released and cleared when setScreenMode receives 2131362421; onStop asks it whether to pause
     * and hands it the last position.
     */
    var _playerSession: PlayerSession? = null
    /**
     * Set by enterLandscapeMode and cancelled at the start of every setScreenMode call, so a
     * landscape task never outlives a later mode change.
     */
    var _screenModeJob: Job? = null
    var _isFullScreen: Boolean = false
    var _playerMenuDialog: PlayerMenuDialog? = null
    var _screenState: Int = 1
    val displayManager: DisplayManager
    val _orientationHelper: OrientationHelper
    val _screenLazy: Lazy<Any>
    /**
     * Created on first use and cast to PlayerOrientationListener by getOrientationListener; each
     * mode change enables or disables this one shared instance.
     */
    val _orientationListener: Lazy<Any>
    /**
     * Built with LazyThreadSafetyMode.NONE, which has no locking, so it must only be read from a
     * single thread.
     */
    val progressView: Lazy<Any>
    /**
     * The mode ids for which enterPipMode may go to picture-in-picture; 2131362421, the mode that
     * releases the session, is not among them.
     */
    val screenModeIds: Array<Int>
    /**
     * onStart and onStop use the same lazily built receiver, so the instance that gets
     * unregistered is the one that was registered.
     */
    val playbackControlReceiver: Lazy<Any>
    /**
     * Registered for the brightness setting in onStart; the rotation observer below is registered
     * for the auto-rotate setting.
     */
    val brightnessObserver: SettingsObserver
    val rotationObserver: SettingsObserver
    /**
     * Registered through LocalBroadcastManager for the restart action, so only broadcasts sent
     * inside the app reach it.
     */
    val authReceiver: ControllerReceiver

    init {
        // One main-looper Handler is shared by both settings observers.
        val handler = Handler(Looper.getMainLooper())
        displayManager = activity.getSystemService("display") as DisplayManager
        _orientationHelper = OrientationHelper(8, this)
        _screenLazy = lazy(LazyFactory(this, 0))
        _orientationListener = lazy(LazyFactory(this, 1))
        progressView = lazy(LazyThreadSafetyMode.NONE, LazyFactory(this, 2))
        screenModeIds = arrayOf(2131362422, 2131362423, 2131362424)
        playbackControlReceiver = lazy(LazyThreadSafetyMode.NONE, LazyFactory(this, 3))
        brightnessObserver = SettingsObserver(this, handler, 0)
        rotationObserver = SettingsObserver(this, handler, 1)
        authReceiver = ControllerReceiver(this, 1)
    }

    /**
     * Creates or reuses one NavHostFragment for each of the five graphs, keeps the selected one
     * attached and detaches the rest. It then wires the selection, reselection and back-stack
     * handlers, lets the hosts claim the activity intent as a deep link, and finally publishes the
     * selected NavController as streamSource.
     */
    fun setupBottomNavigation() {
        val navGraphIds = listOf(2131820546, 2131820554, 2131820555, 2131820550, 2131820551)
        val bottomNav = _binding!!.bottomNav
        val activity = this.activity
        val fragmentManager = activity.supportFragmentManager
        val intent = activity.intent
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        val firstFragmentGraphId = Ref.IntRef()
        // The tag "bottomNavigation#index" lets the second loop below find the same host fragments
        // again.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment: NavHostFragment =
                AppUtils.obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId)
            val graphId = navHostFragment.navController.graph.id
            // The first graph's id is remembered so that the back-stack handler can return to the
            // first tab.
            if (index == 0) {
                firstFragmentGraphId.element = graphId
            }
            graphIdToTagMap.put(graphId, fragmentTag)
            // This match only works when the bottom-nav menu item ids are the same as the graph
            // ids.
            if (bottomNav.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.navController
                // Only when the selected tab is the first one does its host also become the
                // primary navigation fragment.
                val isPrimaryNavFragment = index == 0
                val transaction = fragmentManager.beginTransaction().attach(navHostFragment)
                if (isPrimaryNavFragment) {
                    transaction.setPrimaryNavigationFragment(navHostFragment)
                }
                // commitNow applies each attach or detach at once, so the state is settled before
                // the listeners and the deep-link pass below run.
                transaction.commitNow()
            } else {
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
            }
        }
        // The Ref holders are shared with the handler objects, which update the selected tag and
        // the first-tab flag as the user switches tabs.
        val selectedItemTag = Ref.ObjectRef<String?>()
        // Null when the selected item id matches none of the five graphs.
        selectedItemTag.element = graphIdToTagMap.get(bottomNav.selectedItemId)
        val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        bottomNav.setOnNavigationItemSelectedListener(
            NavigationItemSelectedHandler(
                fragmentManager,
                graphIdToTagMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavController
            )
        )
        bottomNav.setOnNavigationItemReselectedListener(NavigationReselectHandler(graphIdToTagMap, 6, fragmentManager))
        // Switch to the tab whose graph handles the incoming deep link
        navGraphIds.forEachIndexed { index, navGraphId ->
            val navHostFragment: NavHostFragment =
                AppUtils.obtainNavHostFragment(fragmentManager, "bottomNavigation#$index", navGraphId)
            // When several graphs accept the link, each one reselects the bar, so the last one
            // wins.
            if (navHostFragment.navController.handleDeepLink(intent)
                && bottomNav.selectedItemId != navHostFragment.navController.graph.id
            ) {
                bottomNav.selectedItemId = navHostFragment.navController.graph.id
            }
        }
        val backStackListener = BackStackChangeHandler(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            bottomNav,
            firstFragmentGraphId,
            selectedNavController
        )
        fragmentManager.addOnBackStackChangedListener(backStackListener)
        // Assigned last, so streamSource is non-null only after the hosts and the listeners exist.
        streamSource = selectedNavController
    }

    /**
     * Builds picture-in-picture parameters whose source hint is the player view's current drawing
     * rectangle. It adds at most one play/pause action, and only while playback exists. The
     * parameters are both set on the activity and returned, so that enterPipMode can pass the same
     * object to enterPictureInPictureMode.
     */
    fun updatePipActions(): PictureInPictureParams {
        val rect = Rect()
        _binding!!.playerView.getDrawingRect(rect)
        val builder = PictureInPictureParams.Builder().setSourceRectHint(rect)
        // Seamless resizing is requested only when BuildFlags.isApi31 is set.
        if (BuildFlags.isApi31) {
            builder.setSeamlessResizeEnabled(true)
        }
        val playback = viewModel.playback.value
        val activity = this.activity
        val actions: List<RemoteAction>
        if (playback == null) {
            actions = emptyList()
        } else {
            val list = ArrayList<RemoteAction>()
            // The fixed request code 1001 means every call builds the same PendingIntent identity,
            // and the flags decide how it is updated.
            val broadcast = PendingIntent.getBroadcast(
                activity, 1001,
                Intent("tv.torrovo.playback.PIP_ACTION_PLAY_PAUSE"), 1140850688
            )
            // The icon and the texts follow isOnPause, so calling this again after each play or
            // pause state change refreshes the action.
            val icon = Icon.createWithResource(activity, if (playback.isOnPause) 2131231344 else 2131231345)
            val title = activity.getString(if (playback.isOnPause) 2132017360 else 2132017362)
            val description = activity.getString(if (playback.isOnPause) 2132017360 else 2132017362)
            list.add(RemoteAction(icon, title, description, broadcast))
            actions = list
        }
        builder.setActions(actions)
        val params = builder.build()
        activity.setPictureInPictureParams(params)
        return params
    }

    /**
     * Returns true when the session allows a speed change at the given position. Otherwise it
     * returns false, and a speed other than 1.0 is also reset in both the view and the view model,
     * with a snackbar. Example: 1.5 refused gives a reset and false; 1.0 refused gives false with
     * no snackbar.
     */
    fun checkPlaybackSpeed(session: PlayerSession, speed: Float, position: Long): Boolean {
        if (!session.canChangeSpeed(position)) {
            if (speed != 1.0f) {
                AppSessionHelper.showSnackbarResource(2132017661, 2, null)
                _binding!!.playerView.setPlaybackSpeed(1.0f)
                viewModel.setPlaybackSpeed(1.0f)
            }
            return false
        }
        return true
    }

    /** The track dialog on screen, or null; while one is shown no other opens. */
    @JvmField
    var trackDialog: TrackSelectionDialog? = null

    /** The player menu's audio and subtitle choice: a page for the text and one for the audio tracks. */
    fun showAudioTracks(player: Player?) = loadTracks(player, TrackSelectionDialog.TYPE_SET_PAIR)

    /**
     * Opens the track dialog for [player]'s current tracks: a page for each of [types] that has a
     * group (a text group needs a label and a language); its OK button applies the choice.
     */
    fun loadTracks(player: Player?, types: ImmutableList<*>) {
        // Nothing opens when there is no player, when a track dialog is already showing, or when
        // the current tracks have none of the requested types.
        if (player == null || trackDialog != null || !TrackSelectionDialog.containsTrackType(player.currentTracks, types)) {
            return
        }
        val params = player.trackSelectionParameters
        val dialog = TrackSelectionDialog()
        // The compact layout is off only on a small screen in fullscreen. Example: smallest width
        // 411 in fullscreen gives false; smallest width 800 gives true in any mode.
        dialog.compactLayout = !(Resources.getSystem().configuration.smallestScreenWidthDp < 600 && binding.playerView.getFullScreen())
        // The parameters read above go to the applier, which therefore works from the selection as
        // it was when the dialog opened.
        dialog.selectionCallback = TrackSelectionApplier(params, types, dialog, player)
        // Clearing the field on dismiss is what allows the next call to open a dialog.
        dialog.dismissListener = DialogInterface.OnDismissListener { trackDialog = null }
        for (type in types) {
            val groups = ArrayList<Tracks.Group>()
            for (group in player.currentTracks.groups) {
                if (group.type != type) continue
                // A text group is kept only when the first format of the group has a non-empty
                // label and a non-empty language; the group's other formats are not checked.
                if (type == C.TRACK_TYPE_TEXT) {
                    val format = group.mediaTrackGroup.getFormat(0)
                    if (format.label.isNullOrEmpty() || format.language.isNullOrEmpty()) continue
                }
                groups.add(group)
            }
            if (groups.isNotEmpty()) {
                val page = TrackSelectionDialog.TrackSelectionPageFragment()
                page.selectedTracks = groups
                // Set from whether the parameters currently list this track type as disabled.
                page.overrideEnabled = params.disabledTrackTypes.contains(type)
                page.allowAdaptiveSelections = true
                // filterOverrides keeps only the overrides that apply to this page's groups; they
                // are copied into a mutable map that the page can change.
                page.overrides = HashMap(TrackSelectionView.filterOverrides(params.overrides, groups, false))
                // Pages are keyed by track type, and the types are listed in the order of the
                // types argument, which also orders the pages.
                dialog.sparseItems.put(type as Int, page)
                dialog.trackItems.add(type)
            }
        }
        // The field is set before show, so a second call made before the dialog attaches still
        // returns at the guard.
        trackDialog = dialog
        dialog.show(activity.supportFragmentManager, null)
    }

    fun clickPlayPause() {
        if (viewModel.playback.value != null) {
            // Goes through the on-screen button, so the same handler runs as for a tap.
            _binding!!.playPauseButton.performClick()
        }
    }

    /** Whether [onStop] paused the playback, which [clickPlayButton] then starts again. */
    var pausedOnStop = false

    /**
     * The screens over the player (settings, account info) call this on resume: it starts again a
     * playback that [onStop] paused, and leaves one that the user paused or that plays.
     */
    fun clickPlayButton() {
        // The flag is reset before the click, so a later resume does not toggle the playback
        // again.
        if (pausedOnStop) {
            pausedOnStop = false
            clickPlayPause()
        }
    }

    fun getOrientationListener(): PlayerOrientationListener {
        // Reading the lazy value creates the listener on first use.
        return _orientationListener.value as PlayerOrientationListener
    }

    fun getVideoSurfaceView(): SurfaceView? {
        // Returns null when the player view uses any surface other than a SurfaceView, and the
        // surface resizing in the mode methods is then skipped.
        val videoSurfaceView = _binding!!.playerView.getVideoSurfaceView()
        if (videoSurfaceView is SurfaceView) {
            return videoSurfaceView
        }
        return null
    }

    val isNotSeason: Boolean
        get() {
            // Also true when no item is loaded, since a null kind is not SEASON.
            val item = viewModel.item.value
            return item?.kind != ContentKind.SEASON
        }

    fun isAutoRotateDisabled(): Boolean {
        // Reads the system auto-rotate setting; a missing value falls back to 0, which counts as
        // disabled.
        return Settings.System.getInt(
            activity.contentResolver,
            "accelerometer_rotation",
            0
        ) == 0
    }

    override fun onResume(owner: LifecycleOwner) {
        val viewModel = this.viewModel
        val screenMode = viewModel.screenMode.value
        // The orientation listener comes back only on screens narrower than 600 dp, with
        // auto-rotate on, and in the modes that enterLandscapeMode or enterFullscreenPlayer set.
        if (Resources.getSystem().configuration.smallestScreenWidthDp < 600 && !isAutoRotateDisabled()
            && (screenMode != null && screenMode == 2131362423 || screenMode != null && screenMode == 2131362424)
        ) {
            getOrientationListener().enable()
        }
        val currentMode = viewModel.screenMode.value
        // In the fullscreen mode id the system bars are hidden again, with the same swipe behavior
        // that enterFullscreenPlayer uses.
        if (currentMode != null && currentMode == 2131362424) {
            val window = activity.window
            val barsController = WindowInsetsControllerCompat(window, window.decorView)
            barsController.hide(WindowInsetsCompat.Type.systemBars())
            barsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * When a session is present it is restored first. Then a non-null token is stored under
     * "sid_token" or a null token removes the key, and SaveTokenAction runs in the activity's
     * lifecycle scope. apply writes asynchronously, so the stored value may not be on disk yet
     * when the coroutine starts.
     */
    fun saveSessionToken(token: String?) {
        val sessionController = this.sessionController
        if (sessionController.session.value != null) {
            sessionController.restoreSession(false, true)
        }
        val editor =
            AppModule.preferencesProvider.getPreferences(AppUtils.getContext()).edit()
        if (token == null) {
            editor.remove("sid_token")
        } else {
            editor.putString("sid_token", token)
        }
        editor.apply()
        val result = Ref.ObjectRef<Any?>()
        activity.lifecycle.coroutineScope.launch(block = SaveTokenAction(result, token, this, null))
    }

    /**
     * Suspends on the caller's coroutine; the delay does not block the main thread while the new
     * tab's fragment is attached.
     */
    suspend fun ensureHomeTabSelected() {
        val selectedItemId = _binding!!.bottomNav.selectedItemId
        // If the current tab is not one of these three, it switches to the first one and waits 500
        // ms. The callers read streamSource only after this pause.
        if (!arrayOf(2131362167, 2131362711, 2131362500).contains(selectedItemId)) {
            _binding!!.bottomNav.selectedItemId = 2131362167
            delay(500L)
        }
    }

    fun enterDefaultLayout() {
        // In the default layout the controller is off and side touches are ignored; the mode id
        // 2131362422 is then written to the view model.
        _binding!!.playerView.setCanShowController(false)
        _binding!!.playerView.setIgnoreSideTouch(true)
        _binding!!.playerView.setFullScreen(false)
        _binding!!.motionLayout.setTransition(2131362675)
        AppLog.forest.tag("surfaceSize")
        OrientationHelper.logDebug()
        viewModel.screenMode.value = 2131362422
        val window = activity.window
        val barsController = WindowInsetsControllerCompat(window, window.decorView)
        barsController.show(WindowInsetsCompat.Type.systemBars())
        // Portrait is restored and the orientation listener disabled, so rotating the device does
        // not leave this layout.
        restorePortrait()
        getOrientationListener().disable()
        // Example: a dimension of 180 px gives a width of 180 / 9 × 16 = 320, so the surface is
        // fixed at 320 × 180.
        val height = AppUtils.getResources2().getDimensionPixelSize(2131165278)
        // 16:9 surface for the minimized player
        val width = (height / 9.0f * 16.0f).toInt()
        val surfaceView = getVideoSurfaceView()
        if (surfaceView != null) {
            surfaceView.holder?.setFixedSize(width, height)
        }
        _binding!!.playerView.applyHorizontalPadding(false)
        _binding!!.playerView.hideController()
    }

    fun enterLandscapeMode() {
        // Unlike fullscreen, this mode keeps side touches ignored and the system bars shown.
        _binding!!.playerView.setCanShowController(true)
        _binding!!.playerView.setIgnoreSideTouch(true)
        _binding!!.playerView.setFullScreen(false)
        _binding!!.motionLayout.setTransition(2131362675)
        AppLog.forest.tag("surfaceSize")
        OrientationHelper.logDebug()
        viewModel.screenMode.value = 2131362423
        val activity = this.activity
        val window = activity.window
        val barsController = WindowInsetsControllerCompat(window, window.decorView)
        barsController.show(WindowInsetsCompat.Type.systemBars())
        // The listener follows the device only while auto-rotate is on; otherwise the orientation
        // stays as it is.
        if (!isAutoRotateDisabled()) {
            getOrientationListener().enable()
        }
        // Resetting and then updating the controls gives them fresh state for this mode.
        _playerSession?.resetControls()
        _playerSession?.updateControls()
        // The job is stored so that the next setScreenMode can cancel it.
        _screenModeJob = activity.lifecycle.coroutineScope.launch(block = ControllerTask(1, null, this))
        _binding!!.playerView.applyHorizontalPadding(false)
        _binding!!.playerView.hideController()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Both picture-in-picture broadcast actions go to the one lazily built control receiver.
        val filter = IntentFilter()
        filter.addAction("tv.torrovo.playback.PIP_ACTION_PLAY_BACKGROUND")
        filter.addAction("tv.torrovo.playback.PIP_ACTION_PLAY_PAUSE")
        AppUtils.registerReceiverCompat(activity, playbackControlReceiver.value as BroadcastReceiver, filter, null)
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor("screen_brightness"),
            false,
            brightnessObserver
        )
        // Passing true for notifyForDescendants also reports changes to URIs below the rotation
        // setting.
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor("accelerometer_rotation"),
            true,
            rotationObserver
        )
        // The restart action is received through LocalBroadcastManager; onStop unregisters the
        // same receiver.
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(authReceiver, IntentFilter("tv.torrovo.ACTION_AUTHORIZE_RESTART"))
    }

    override fun onStop(owner: LifecycleOwner) {
        // Detaches the player from the view before anything else while the activity is hidden.
        _binding!!.playerView.setPlayer(null)
        _playerMenuDialog?.dismissDialog(false, false)
        _playerInfoDialog?.dismissDialog(false, false)
        val playback = viewModel.playback.value
        val session = _playerSession
        // Playback pauses only when the session agrees and it is actually playing; pausedOnStop
        // records this so that clickPlayButton resumes only a playback paused here.
        if (session != null && session.shouldPauseOnStop(true) && playback != null && !playback.isOnPause) {
            playback.pause()
            pausedOnStop = true
        }
        // Without playback the saved position is 0.
        val position = playback?.position() ?: 0L
        _playerSession?.savePosition(position)
        getOrientationListener().disable()
        activity.window.clearFlags(128)
        activity.window.clearFlags(8192)
        // Each registration from onStart is undone here on the same instances; an unmatched
        // unregisterReceiver call would throw IllegalArgumentException.
        activity.unregisterReceiver(playbackControlReceiver.value as BroadcastReceiver)
        activity.contentResolver.unregisterContentObserver(brightnessObserver)
        activity.contentResolver.unregisterContentObserver(rotationObserver)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(authReceiver)
    }

    fun enterFullscreenPlayer() {
        _binding!!.playerView.setCanShowController(true)
        // Fullscreen is the only mode method that lets side touches through.
        _binding!!.playerView.setIgnoreSideTouch(false)
        _binding!!.playerView.setFullScreen(true)
        AppLog.forest.tag("surfaceSize")
        OrientationHelper.logDebug()
        viewModel.screenMode.value = 2131362424
        val window = activity.window
        val barsController = WindowInsetsControllerCompat(window, window.decorView)
        barsController.hide(WindowInsetsCompat.Type.systemBars())
        barsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (!isAutoRotateDisabled()) {
            getOrientationListener().enable()
        }
        val surfaceView = getVideoSurfaceView()
        if (surfaceView != null) {
            // Hands the surface size back to the layout, undoing the fixed 16:9 size set by
            // enterDefaultLayout.
            surfaceView.holder?.setSizeFromLayout()
        }
        (progressView.value as ProgressView).visibility = 8
        _binding!!.playerView.applyHorizontalPadding(true)
        val brightnessController = _binding!!.playerView.gestureController
        if (brightnessController != null) {
            val brightnessActivity = brightnessController.activity
            // When the gesture controller reports that the brightness is not the original, its
            // saved value is applied to the window again.
            if (!brightnessController.brightnessOriginal) {
                val attributes = brightnessActivity.window.attributes
                attributes.screenBrightness = brightnessController.savedBrightness
                brightnessActivity.window.attributes = attributes
            }
        }
    }

    fun handleDeepLink(intent: Intent?) {
        // A "link" extra replaces the intent's data before routing.
        val link = intent?.extras?.getString("link")
        if (link != null) {
            intent!!.data = Uri.parse(link)
        }
        // After the null and empty checks, routing is by the first path segment. Example:
        // "tv/channel/15" opens channel 15 with no gmt, "tv/channel/abc" stops at the failed
        // number parse, and a plain "tv" only switches tabs.
        if (intent == null) {
            return
        }
        val data = intent.data ?: return
        val pathSegments = data.pathSegments.takeIf { it.isNotEmpty() } ?: return
        val first = pathSegments.firstOrNull() ?: return
        val sessionController = this.sessionController
        val isAuthorized = sessionController.isAuthorized.value
        val activity = this.activity
        if (first == "auth") {
            // The token is the third segment, as in "auth/x/TOKEN"; with fewer segments the auth
            // branch does nothing.
            val token = pathSegments.getOrNull(2)
            if (token != null) {
                val builder = AlertDialog.Builder(ContextThemeWrapper(activity, 2132082691))
                builder.setTitle(activity.getString(2132017473))
                builder.setNegativeButton(activity.getString(2132017228), DismissListener(2))
                builder.setPositiveButton(activity.getString(2132017843), ConfirmAuthListener(this, 2, token))
                builder.create().show()
                return
            }
        } else if (first == "invite") {
            val inviteCode = pathSegments.getOrNull(1)
            if (inviteCode != null) {
                // An earlier invite task is cancelled, so only the newest code is processed.
                _invitationJob?.cancel(null)
                _invitationJob = activity.lifecycle.coroutineScope.launch(
                    block = InviteTask(this, intent, inviteCode, null)
                )
                return
            }
            // A bare "invite" link is copied onto the activity's intent; when the user is
            // authorized the refresh below also runs.
            activity.intent.data = intent.data
            if (isAuthorized) {
                // The main screen's PlayerViewModel, whose refresh loads the invite counter the bare link waits for.
                ViewModelProvider(activity)[PlayerViewModel::class.java].refreshIfPrivileged()
                return
            }
        } else {
            if (first == "subscribe") {
                // The activity's intent data is cleared before billing starts, so the subscribe
                // link is not kept.
                activity.intent.data = null
                val billingIntent = Intent(activity, BillingActivity::class.java)
                billingIntent.putExtra("item", null as String?)
                activity.startActivity(billingIntent)
                return
            }
            // When the user is not authorized, the link is kept on the activity's intent and is
            // not routed here.
            if (!isAuthorized) {
                activity.intent.data = data
                return
            }
            val query = data.query
            // The query keeps its leading "?", or is empty when there is none, so callers can
            // append it as given.
            val querySuffix = if (query != null) "?$query" else ""
            // Only links with more than two segments reach the detail routes; shorter vod, tv and
            // radio links fall through to the tab switch below.
            if (pathSegments.size > 2) {
                if (first == "vod") {
                    val provider = pathSegments.getOrNull(1) ?: return
                    activity.lifecycle.coroutineScope.launch(
                        block = VodLinkTask(provider, this, pathSegments, querySuffix, null, 22)
                    )
                    return
                }
                if (first == "tv") {
                    // tv/channel/{id}[/gmt/{timestamp}]
                    val channelMarker = pathSegments.getOrNull(1)?.takeIf { it == "channel" }
                    val channelId = pathSegments.getOrNull(2)
                        ?.takeIf { channelMarker != null }
                        ?.toIntOrNull() ?: return
                    // The gmt value is optional; it is null when the marker is missing or the
                    // fourth segment after the id is not a number.
                    val gmtMarker = pathSegments.getOrNull(3)?.takeIf { it == "gmt" }
                    val gmt = pathSegments.getOrNull(4)
                        ?.takeIf { gmtMarker != null }
                        ?.toLongOrNull()
                    activity.lifecycle.coroutineScope.launch(block = OpenChannelTask(this, channelId, gmt, null))
                    return
                }
                if (first == "radio") {
                    // radio/radio/{id}
                    val radioMarker = pathSegments.getOrNull(1)?.takeIf { it == "radio" }
                    val radioId = pathSegments.getOrNull(2)
                        ?.takeIf { radioMarker != null }
                        ?.toIntOrNull() ?: return
                    activity.lifecycle.coroutineScope.launch(block = OpenRadioTask(radioId, null, this))
                    return
                }
            }
            val bottomNav = _binding!!.bottomNav
            // Any first segment other than these four ends routing without a change.
            val itemId = when (first) {
                "radio" -> 2131362457
                "vod" -> 2131362711
                "tv" -> 2131362685
                "search" -> 2131362500
                else -> return
            }
            bottomNav.selectedItemId = itemId
        }
    }

    @JvmName("restartAuthorization")
    fun onAuthorizeRestart(restart: Boolean) {
        // A false argument leaves any running restart task as it is.
        if (restart) {
            _authRestoreJob?.cancel(null)
            _authRestoreJob = activity.lifecycle.coroutineScope.launch(block = ControllerTask(2, null, this))
        }
    }

    /**
     * Dispatches to the method for the given mode id and then sets the progress view. An unknown
     * id changes only the progress visibility, after touch is re-enabled and the landscape job is
     * cancelled.
     */
    fun setScreenMode(mode: Int) {
        val logger = AppLog.forest
        logger.tag("surfaceSize")
        OrientationHelper.logDebug()
        _binding!!.playerView.setIgnoreTouch(false)
        // Cancelled before the mode methods run, so the job started again by enterLandscapeMode is
        // not cancelled.
        _screenModeJob?.cancel(null)
        var showProgress = true
        if (mode == 2131362423) {
            enterLandscapeMode()
        } else if (mode == 2131362424) {
            enterFullscreenPlayer()
            showProgress = false
        } else if (mode == 2131362421) {
            _binding!!.playerView.setCanShowController(false)
            _binding!!.playerView.setIgnoreSideTouch(true)
            _binding!!.playerView.setFullScreen(false)
            logger.tag("State")
            OrientationHelper.logInfo()
            val viewModel = this.viewModel
            viewModel.setState(IdleState)
            logger.tag("surfaceSize")
            OrientationHelper.logDebug()
            viewModel.screenMode.value = 2131362421
            viewModel.setCurrentItem(null)
            // The session is released before the field is cleared, so the released session is no
            // longer reachable from this controller.
            _playerSession?.release(true)
            _playerSession = null
            val activity = this.activity
            val window = activity.window
            val barsController = WindowInsetsControllerCompat(window, window.decorView)
            barsController.show(WindowInsetsCompat.Type.systemBars())
            restorePortrait()
            getOrientationListener().disable()
            activity.window.clearFlags(128)
            activity.window.clearFlags(8192)
            _binding!!.playerView.hideController()
        } else if (mode == 2131362422) {
            enterDefaultLayout()
        }
        (progressView.value as ProgressView).visibility =
            if (!showProgress || !isVideoContent(this)) 8 else 0
    }

    fun enterPipMode() {
        val viewModel = this.viewModel
        val playback = viewModel.playback
        val screenMode = viewModel.screenMode
        val state = playback.value
        // Picture-in-picture starts only when all of these hold: the playback supports it, the
        // smallest screen width is under 600 dp, the device has the feature, the app op check
        // returns 0, and the current mode is one of screenModeIds.
        if (state != null && state.supportsPip() && Resources.getSystem().configuration.smallestScreenWidthDp < 600) {
            val activity = this.activity
            if (activity.packageManager.hasSystemFeature("android.software.picture_in_picture")) {
                val appOpsManager = activity.getSystemService("appops") as AppOpsManager?
                val packageName = activity.packageName
                if (Build.VERSION.SDK_INT >= 26 && appOpsManager != null
                    && appOpsManager.checkOpNoThrow(
                        "android:picture_in_picture",
                        android.os.Process.myUid(),
                        packageName
                    ) == 0 && screenModeIds.contains(screenMode.value)
                ) {
                    _binding!!.playerView.hideController()
                    val currentMode = screenMode.value
                    // From the default layout the motion layout is first reset to the start of its
                    // transition and the mode switches to 2131362423, so the player leaves its
                    // minimized size.
                    if (currentMode != null && currentMode == 2131362422) {
                        _binding!!.motionLayout.setTransition(2131362675)
                        _binding!!.motionLayout.setProgress(0.0f)
                        setScreenMode(2131362423)
                    }
                    // Audio items never enter picture-in-picture.
                    if (isVideoContent(this)) {
                        if (BuildFlags.isApi26) {
                            _binding!!.playerView.setIgnoreTouch(true)
                            _binding!!.playerView.prepareForPip()
                            _binding!!.playerView.pipOverlay?.visibility = 0
                            // With BuildFlags.isApi26 set, the parameters with the play/pause
                            // action are built and passed in; otherwise the parameterless call
                            // below is used when BuildFlags.isApi24 is set.
                            activity.enterPictureInPictureMode(updatePipActions())
                            return
                        }
                        if (BuildFlags.isApi24) {
                            _binding!!.playerView.setIgnoreTouch(true)
                            _binding!!.playerView.prepareForPip()
                            _binding!!.playerView.pipOverlay?.visibility = 0
                            activity.enterPictureInPictureMode()
                        }
                    }
                }
            }
        }
    }

    // vod/{provider}/title/{category}/{id}[/season/{n} | /episode/{n}]
    suspend fun openVodDetailsLink(provider: String, segments: List<String>) {
        // Example: ["vod","p","title","movies","42","season","2"] gives category movies, id 42 and
        // season "2", and opens "movies/v7?id=42". Any missing marker or value ends the call
        // before the tab check.
        val titleMarker = segments.getOrNull(2)?.takeIf { it == "title" }
        val category = segments.getOrNull(3)?.takeIf { titleMarker != null }
        val id = segments.getOrNull(4)?.takeIf { category != null } ?: return
        val seasonMarker = segments.getOrNull(5)?.takeIf { it == "season" }
        val season = segments.getOrNull(6)?.takeIf { seasonMarker != null }
        // Season and episode read the same positions, so at most one of them is non-null.
        val episodeMarker = segments.getOrNull(5)?.takeIf { it == "episode" }
        val episode = segments.getOrNull(6)?.takeIf { episodeMarker != null }
        // This may switch tabs and wait, so that streamSource points to a tab that can open the
        // details.
        ensureHomeTabSelected()
        val navController = streamSource?.value
        // Nothing opens when streamSource is still null.
        if (navController != null) {
            UiExtensions.openVodDetails(navController, "$category/v7?id=$id", season, episode, false, provider)
        }
    }

    // vod/{provider}/title/{id}[/season/{n} | /episode/{n}]
    suspend fun openVodContentLink(provider: String, query: String, segments: List<String>) {
        // Example: ["vod","p","title","42","episode","3"] with query "?a=b" gives the path
        // "/v3/p/42/content?a=b" and episode "3".
        val titleMarker = segments.getOrNull(2)?.takeIf { it == "title" }
        val id = segments.getOrNull(3)?.takeIf { titleMarker != null } ?: return
        // The markers sit one position earlier than in the category form, because there is no
        // category segment.
        val seasonMarker = segments.getOrNull(4)?.takeIf { it == "season" }
        val season = segments.getOrNull(5)?.takeIf { seasonMarker != null }
        val episodeMarker = segments.getOrNull(4)?.takeIf { it == "episode" }
        val episode = segments.getOrNull(5)?.takeIf { episodeMarker != null }
        // Waits for the tab switch before reading streamSource.
        ensureHomeTabSelected()
        val navController = streamSource?.value
        if (navController != null) {
            UiExtensions.openVodContent(
                navController,
                "/v3/$provider/$id/content$query",
                season,
                episode,
                false,
                provider
            )
        }
    }

    // vod/{provider}/title/{category}/{id}[/season/{n} | /episode/{n}]
    suspend fun openVodPageLink(provider: String, segments: List<String>) {
        // The same segment layout as openVodDetailsLink, but the path is "category/id", for
        // example "movies/42".
        val titleMarker = segments.getOrNull(2)?.takeIf { it == "title" }
        val category = segments.getOrNull(3)?.takeIf { titleMarker != null }
        val id = segments.getOrNull(4)?.takeIf { category != null } ?: return
        val seasonMarker = segments.getOrNull(5)?.takeIf { it == "season" }
        val season = segments.getOrNull(6)?.takeIf { seasonMarker != null }
        val episodeMarker = segments.getOrNull(5)?.takeIf { it == "episode" }
        val episode = segments.getOrNull(6)?.takeIf { episodeMarker != null }
        // Waits for the tab switch before reading streamSource.
        ensureHomeTabSelected()
        val navController = streamSource?.value
        if (navController != null) {
            UiExtensions.openVodPage(navController, "$category/$id", season, episode, false, provider)
        }
    }

    fun clearAspectRatio() {
        // The cast throws when the player view's layout params are not PlayerLayoutParams.
        val layoutParams = _binding!!.playerView.layoutParams
        (layoutParams as PlayerLayoutParams).aspectRatio = null
    }

    fun lockLandscape() {
        // Screens at 600 dp or wider keep their orientation as it is.
        if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) {
            return
        }
        activity.requestedOrientation = 0
    }

    fun restorePortrait() {
        // Wide screens return before the bars are touched; on smaller screens the bars are shown
        // before the orientation request.
        if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) {
            return
        }
        val activity = this.activity
        val window = activity.window
        val barsController = WindowInsetsControllerCompat(window, window.decorView)
        barsController.show(WindowInsetsCompat.Type.systemBars())
        activity.requestedOrientation = 1
    }

    /** The orientation seen by the last layout step (ActivityLayoutUpdater mode 3). */
    var lastOrientation: Int = 0

    /** Before the side layout transition: touches stay off until the transition has settled. */
    fun prepareSideLayout() {
        // Touch is turned back on by setScreenMode or by finishSideLayout's task.
        _binding!!.playerView.setIgnoreTouch(true)
    }

    /** The side layout shows no progress view. */
    fun prepareSideContent() {
        (progressView.value as ProgressView).visibility = 8
    }

    /** After the side layout transition: hides the overlay and turns touches back on shortly after. */
    @Suppress("UNCHECKED_CAST")
    fun finishSideLayout() {
        // The updater is cast to the coroutine block type, and the task runs in the activity's
        // lifecycle scope, so it stops with the activity.
        activity.lifecycle.coroutineScope.launch(
            block = ActivityLayoutUpdater(2, null, this) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Applies the layout transition of the selected screen mode (ActivityLayoutUpdater mode 3). */
    @Suppress("UNCHECKED_CAST")
    fun refreshLayout() {
        // The same updater class as finishSideLayout, but with mode 3, which also records
        // lastOrientation.
        activity.lifecycle.coroutineScope.launch(
            block = ActivityLayoutUpdater(3, null, this) as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        @JvmStatic
        fun isVideoContent(controller: PlaybackController2): Boolean {
            // Anything that is not an AudioItem counts as video, including a null item.
            return controller.viewModel.item.value !is AudioItem
        }

        /** Whether the player still has video to show, so the progress view may be visible. */
        @JvmStatic
        fun isLoading(controller: PlaybackController2): Boolean {
            // Compares by identity with the IdleState object, so only that exact instance counts
            // as idle.
            return controller.viewModel.stateLive.value !== IdleState && isVideoContent(controller)
        }
    }
}
