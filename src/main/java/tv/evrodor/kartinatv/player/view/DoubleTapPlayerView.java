/*
 * A media3 PlayerView that inflates a wrapper layout with a YouTubeOverlay and a
 * PlayerContainerLayout, then handles touches in two stages. In onTouchEvent, the
 * PlayerGestureController first tracks vertical drags and tap counts. It uses its own
 * start-coordinate fields and a main-thread Handler, and while its activeGesture is nonzero the
 * controller is hidden and the event is consumed. Otherwise, when the controller may be shown,
 * events go to the GestureDetector in gestureHelper. That helper is built from touchState, which
 * also holds the double-tap timeout and the PlayerControls that onAttachedToWindow finds beside
 * this view.
 */
package tv.evrodor.kartinatv.player.view;

import unnamed.OrientationHelper;
import timber.log.Timber;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;

import tv.evrodor.kartinatv.R;
import unnamed.AuthStore;
import unnamed.CommonUtils2;
import unnamed.DispatchRunnable;
import unnamed.DoubleTapGestureListener;
import unnamed.PlayerConfig;
import unnamed.PlayerContainerLayout;
import unnamed.PlayerControls;
import unnamed.PlayerGestureController;
import unnamed.ViewHolderModel;
import androidx.media3.ui.PlayerView;
import androidx.fragment.app.FragmentActivity;
import kotlin.math.MathKt;

public final class DoubleTapPlayerView extends PlayerView {

    /**
     * Fixed to R.id.player_control_view; a value of -1 would make onAttachedToWindow skip the
     * controller lookup.
     */
    public final int controllerViewId;
    /**
     * When true, performClick reports the click as handled without dispatching it, and
     * setIgnoreTouch also turns off the built-in controller.
     */
    public boolean ignoreTouch;
    /**
     * When true, onTouchEvent skips the gesture-controller stage entirely and goes straight to the
     * final routing.
     */
    public boolean ignoreSideTouch;
    public boolean fullScreen;
    /**
     * Gates the GestureDetector route at the end of onTouchEvent and the click in performClick.
     */
    public boolean canShowController = true;

    public final PlayerGestureController gestureController;
    /**
     * Final and set to true in the constructor, so only canShowController decides the routing at
     * the end of onTouchEvent.
     */
    public final boolean gesturesEnabled;

    /**
     * Holds the inflated overlay as its root; getSeekOverlay reads it back from there.
     */
    public final AuthStore seekOverlayHolder;
    public final PlayerContainerLayout playerContainer;

    /**
     * Shared with gestureHelper; the controller and double-tap timeout are stored on it rather
     * than on this view.
     */
    public final DoubleTapGestureListener touchState;
    public final ViewHolderModel gestureHelper;

    public DoubleTapPlayerView(final Context context) {
        this(context, null, 6);
    }

    public DoubleTapPlayerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 4);
    }

    /**
     * Bit 2 of flags drops attrs before they reach super: the one-argument constructor passes 6
     * (bit set), the two-argument one passes 4 (bit clear), so only the latter keeps attrs. The
     * context must be a FragmentActivity, or the cast below throws ClassCastException.
     */
    public DoubleTapPlayerView(final Context context, final AttributeSet attrs, final int flags) {
        super(context, (flags & 2) != 0 ? null : attrs);

        // Inflating with attachToRoot false returns the layout root itself, which is added by hand
        // and cast to YouTubeOverlay; the cast fails if the layout root is another type.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.player_wrapper_view, this, false);
        addView(rootView);
        final YouTubeOverlay overlay = (YouTubeOverlay) rootView;
        seekOverlayHolder = new AuthStore(overlay, overlay, 23, false);
        // Must come after addView, since findViewById searches this view's own tree, which only
        // then includes the wrapper.
        final View container = findViewById(R.id.player_container);
        playerContainer = (PlayerContainerLayout) container;

        this.touchState = new DoubleTapGestureListener(this);
        this.gestureHelper = new ViewHolderModel(context, this.touchState);
        this.controllerViewId = R.id.player_control_view;
        // Gives the overlay back-references to this view and the container it lives in.
        overlay.playerView = this;
        overlay.playerContainer = playerContainer;

        final DisplayMetrics metrics = new DisplayMetrics();
        final FragmentActivity activity = (FragmentActivity) context;
        final Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // Min and max make the sizes independent of rotation: a 1080x2340 display gives minSize
        // 1080 and maxSize 2340 in either orientation, with the current orientation passed
        // separately.
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        final int minSize = width > height ? height : width;
        final int maxSize = width < height ? height : width;

        // Display metrics are read once here, so later size changes are not reflected in
        // PlayerConfig.
        this.gestureController = new PlayerGestureController(activity, this, new PlayerConfig(metrics, maxSize, minSize, this.getResources().getConfiguration().orientation));
        this.gesturesEnabled = true;
    }

    private final PlayerControls getController() {
        return this.touchState.overlay;
    }

    private final void setController(final PlayerControls controller) {
        this.touchState.overlay = controller;
    }

    public final void setCanShowController(final boolean b) {
        this.canShowController = b;
        // Only clearing the flag has a side effect: the controller is hidden at once, while
        // setting it shows nothing.
        if (!b) {
            this.hideController();
        }
    }

    /**
     * Stored on touchState and read back by getDoubleTapDelay; the tap counting in onTouchEvent
     * uses ViewConfiguration.getDoubleTapTimeout instead.
     */
    public final void setDoubleTapDelay(final long doubleTapTimeout) {
        this.touchState.doubleTapTimeout = doubleTapTimeout;
    }

    public final void setFullScreen(final boolean b) {
        this.fullScreen = b;
        this.playerContainer.setFullScreen(b);
    }

    public final void setIgnoreSideTouch(final boolean ignoreSideTouch) {
        this.ignoreSideTouch = ignoreSideTouch;
    }

    public final void setIgnoreTouch(final boolean ignoreTouch) {
        this.ignoreTouch = ignoreTouch;
        // The built-in controller is disabled for as long as touches are ignored.
        this.setUseController(!ignoreTouch);
    }

    /**
     * Writes savedBrightness back into the window attributes, unless the controller's
     * brightnessOriginal flag is set.
     */
    public final void restoreBrightness() {
        final PlayerGestureController gestureController = this.gestureController;
        if (gestureController != null) {
            final Activity activity = gestureController.activity;
            if (!gestureController.brightnessOriginal) {
                final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.screenBrightness = gestureController.savedBrightness;
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final int controllerViewId = this.controllerViewId;
        // The lookup runs on attach because the controls are a sibling found through the parent,
        // which exists only once the view is in a hierarchy. A parent that is not a View, or a
        // missing match, is caught and logged, and the previous controller is kept.
        if (controllerViewId != -1) {
            try {
                final ViewParent parent = this.getParent();
                final View viewById = ((View) parent).findViewById(controllerViewId);
                if (viewById instanceof PlayerControls) {
                    this.setController((PlayerControls) viewById);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();
                Timber.e(ex);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        // Each break out of this labelled block skips the rest of the gesture-controller stage and
        // goes to the GestureDetector routing below.
        sideGestures:
        if (!this.ignoreSideTouch) {
            final PlayerGestureController gestureController = this.gestureController;
            if (gestureController != null) {
                final Handler mainHandler = gestureController.mainHandler;
                final PlayerConfig playerConfig = gestureController.playerConfig;
                final float touchStartX = gestureController.touchStartX;
                float deltaX;
                // touchStartX and startBrightness act as the reference X and Y. They are -1
                // between ACTION_UP and the next ACTION_DOWN, and while either is -1 both deltas
                // stay 0.
                if (touchStartX == -1.0f || gestureController.startBrightness == -1.0f) {
                    deltaX = 0.0f;
                } else {
                    deltaX = ev.getX() - gestureController.touchStartX;
                }
                float deltaY = 0.0f;
                if (gestureController.touchStartX != -1.0f && gestureController.startBrightness != -1.0f) {
                    deltaY = ev.getY() - gestureController.startBrightness;
                }

                // Steepness of the drag: deltaX 10 and deltaY 30 give 3, which counts as vertical
                // (above 2). deltaX 0 with deltaY nonzero gives Infinity, while both 0 give NaN,
                // which fails the comparison.
                final float abs = Math.abs(deltaY / deltaX);

                // Invalid coordinates leave the event to the gesture detector
                try {
                    // roundToInt throws IllegalArgumentException for NaN; the rounded values
                    // themselves are not used.
                    MathKt.roundToInt(ev.getX());
                    MathKt.roundToInt(ev.getY());
                } catch (IllegalArgumentException ex) {
                    break sideGestures;
                }

                final long currentTimeMillis = System.currentTimeMillis();
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        final int activeGesture = gestureController.activeGesture;
                        if (activeGesture == 5) {
                            break sideGestures;
                        }

                        // The first steep drag must reach 5% of playerConfig.height before it
                        // arms: with height 1080 that is 54 px, and until then moves fall through
                        // to the detector. Once armed, each move resets the reference point, so
                        // onVerticalScroll receives the change since the previous event.
                        if (activeGesture != 4 && abs > 2.0f) {
                            if (!gestureController.brightnessRestored) {
                                if (Math.abs(deltaY / playerConfig.height) >= 0.05) {
                                    gestureController.brightnessRestored = true;
                                    gestureController.startBrightness = ev.getY();
                                    gestureController.touchStartX = ev.getX();
                                }
                                break sideGestures;
                            }

                            gestureController.startBrightness = ev.getY();
                            gestureController.touchStartX = ev.getX();
                            gestureController.onVerticalScroll(deltaY);
                        }
                        break;
                    }

                    case MotionEvent.ACTION_DOWN:
                        // Records the press time and the down point in brightnessDelta and
                        // volumeDelta2, used later for the tap-slop test. It also seeds the
                        // reference point, saves the music stream (stream 3) volume and clears
                        // activeGesture.
                        gestureController.lastTapTime = currentTimeMillis;
                        gestureController.brightnessRestored = false;
                        gestureController.brightnessDelta = ev.getY();
                        gestureController.volumeDelta2 = ev.getX();
                        gestureController.startBrightness = gestureController.brightnessDelta;
                        gestureController.volumeDelta = gestureController.audioManager.getStreamVolume(3);
                        gestureController.audioManager.getStreamVolume(3);
                        gestureController.activeGesture = 0;
                        gestureController.touchStartX = ev.getX();
                        break;

                    case MotionEvent.ACTION_UP: {
                        // deltaY was computed above from the reference point before this block
                        // resets it to -1, so the 1/2 branch still gets the last movement.
                        final int scaledTouchSlop = ViewConfiguration.get(gestureController.activity).getScaledTouchSlop();
                        int activeGesture = gestureController.activeGesture;
                        if (activeGesture == 5) {
                            gestureController.activeGesture = 0;
                            activeGesture = 0;
                        }

                        // Resetting to -1 makes any event that arrives before the next ACTION_DOWN
                        // compute zero deltas.
                        gestureController.touchStartX = -1.0f;
                        gestureController.startBrightness = -1.0f;
                        if (activeGesture == 4) {
                            this.hideController();
                            return true;
                        }
                        if (activeGesture == 1 || activeGesture == 2) {
                            gestureController.onVerticalScroll(deltaY);
                            this.hideController();
                            return true;
                        }

                        // Cancels anything still pending on the handler, including the
                        // DispatchRunnable posted by the previous release, before one is scheduled
                        // again.
                        mainHandler.removeCallbacksAndMessages(null);
                        // lastTapTime is set at ACTION_DOWN, so this measures how long the press
                        // lasted; a press longer than the double-tap timeout restarts tap
                        // counting.
                        if (currentTimeMillis - gestureController.lastTapTime > ViewConfiguration.getDoubleTapTimeout()) {
                            gestureController.gestureType = 0;
                            gestureController.downTime = 0L;
                        }

                        // Only a release within touch slop of the down point counts as a tap. With
                        // a 300 ms timeout, short taps released at 0 ms and 200 ms leave
                        // gestureType at 2, while a third one at 600 ms starts over at 1.
                        if (Math.abs(ev.getX() - gestureController.volumeDelta2) < scaledTouchSlop && Math.abs(ev.getY() - gestureController.brightnessDelta) < scaledTouchSlop) {
                            if (gestureController.gestureType > 0 && currentTimeMillis - gestureController.downTime < ViewConfiguration.getDoubleTapTimeout()) {
                                ++gestureController.gestureType;
                            } else {
                                gestureController.gestureType = 1;
                            }
                        }

                        // downTime is updated on every release, tap or not, and the runnable fires
                        // one double-tap timeout later unless another release cancels it first.
                        gestureController.downTime = currentTimeMillis;
                        mainHandler.postDelayed(new DispatchRunnable(17, gestureController), (long) ViewConfiguration.getDoubleTapTimeout());
                        break;
                    }
                }

                // A nonzero activeGesture at this point means the gesture controller owns the
                // touch, so the detector never sees it.
                if (gestureController.activeGesture != 0) {
                    this.hideController();
                    return true;
                }
            }
        }

        // The detector route always reports the event as consumed, so the superclass's own touch
        // handling runs only when the controller may not be shown.
        if (this.canShowController && this.gesturesEnabled) {
            ((GestureDetector) this.gestureHelper.gestureDetector).onTouchEvent(ev);
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public final boolean performClick() {
        // Returns true, reporting the click as handled, without running the superclass click
        // whenever touches are ignored or the controller may not be shown.
        return ignoreTouch || !this.canShowController || super.performClick();
    }

    public final void applyHorizontalPadding(final boolean padded) {
        // Applies 8 dp on the left, right and bottom when padded; the top is always 0.
        final int padding = padded ? CommonUtils2.dpToPx(8) : 0;
        final View viewById = this.playerContainer.findViewById(R.id.edge_center_view);
        viewById.setPadding(padding, 0, padding, padding);
    }

    public final boolean getCanShowController() {
        return this.canShowController;
    }

    public final long getDoubleTapDelay() {
        return this.touchState.doubleTapTimeout;
    }

    public final boolean getFullScreen() {
        return this.fullScreen;
    }

    public final boolean getIgnoreSideTouch() {
        return this.ignoreSideTouch;
    }

    public final boolean getIgnoreTouch() {
        return this.ignoreTouch;
    }

    public final YouTubeOverlay getSeekOverlay() {
        return (YouTubeOverlay) this.seekOverlayHolder.root;
    }

    /** Shown over the video while the activity is in picture-in-picture; null when the layout has none. */
    public View pipOverlay;

    /** Sets the speed on the attached player, if any. */
    public final void setPlaybackSpeed(final float speed) {
        final androidx.media3.common.Player player = getPlayer();
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    /** Readies the view for the small PiP window: no controller, no seek overlay. */
    public final void prepareForPip() {
        hideController();
        // The seek overlay is hidden here and nothing in this class makes it visible again.
        getSeekOverlay().setVisibility(View.GONE);
    }

    /** The controller's dispatcher for requests from the controls; MainActivity sets it once the layout is bound. */
    public OrientationHelper controlDispatcher;

    /** Receives the controls' progress updates; MainActivity sets it once the layout is bound. */
    public OrientationHelper progressUpdateListener;

    public final void setControlDispatcher(final OrientationHelper dispatcher) {
        this.controlDispatcher = dispatcher;
    }

    public final void setProgressUpdateListener(final OrientationHelper listener) {
        this.progressUpdateListener = listener;
    }
}
