/*
 * Turns vertical drag amounts into changes of the music stream volume or of the activity window
 * brightness, chosen by where the touch started horizontally, and shows a matching percent
 * overlay. onVerticalScroll reads touchStartX, which this class only initialises to -1, so it must
 * be set before a drag for the zone choice to mean anything. activeGesture then locks the rest of
 * the drag to whichever side acted first. Volume is accumulated in volumeDelta and applied through
 * AudioManager. Brightness is read from and written to the window attributes, and the overlay
 * views are looked up from the player view and stored in the EventStore on each update.
 */
package unnamed;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import tv.evrodor.kartinatv.R;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import tv.evrodor.kartinatv.player.view.DoubleTapPlayerView;
import tv.evrodor.kartinatv.player.view.PlayerProgress;
import androidx.fragment.app.FragmentActivity;
import kotlin.ranges.RangesKt;

// Обрабатывает жесты яркости и громкости на области плеера.
public final class PlayerGestureController {
    public final FragmentActivity activity;
    public final PlayerConfig playerConfig;
    /**
     * Created here from the activity and player view; onVerticalScroll stores the overlay views it
     * looks up into its fields and passes overlays to its hideAfter.
     */
    public final EventStore overlayViews;
    public final AudioManager audioManager;
    public final Handler mainHandler;

    public int gestureType;
    public long lastTapTime;
    public long downTime;

    public float currentBrightness;
    public float savedBrightness;
    public boolean brightnessOriginal;
    /**
     * Running volume in fractional steps, starting at 0.0 and kept within 0..maxVolume; it is
     * changed only by drags, not read back from AudioManager.
     */
    public float volumeDelta;
    public float brightnessDelta;
    public float volumeDelta2;

    public float startBrightness;
    public float touchStartX;

    public boolean brightnessRestored;
    /**
     * Read once for STREAM_MUSIC at construction; both the drag scaling and the percent use it.
     */
    public final int maxVolume;
    /**
     * 0 lets either zone act, while 1 and 2 mark volume and brightness; once set, drags in the
     * other zone are ignored, and nothing in this class sets it back to 0.
     */
    public int activeGesture;
    /**
     * Toggled by the mute step in onVerticalScroll when BuildFlags.muteOnZeroVolume is on.
     */
    public boolean wasIncreasing;

    public PlayerGestureController(FragmentActivity activity, DoubleTapPlayerView playerView, PlayerConfig playerConfig) {
        this.activity = activity;
        this.playerConfig = playerConfig;
        this.overlayViews = new EventStore(activity, playerView);

        Context applicationContext = activity.getApplicationContext();
        Object systemService = applicationContext.getSystemService(AudioManager.class);
        this.audioManager = (AudioManager) systemService;

        this.mainHandler = new Handler(Looper.getMainLooper());

        this.startBrightness = -1.0f;
        this.touchStartX = -1.0f;
        // True until the first brightness drag pins a concrete window brightness and copies it
        // into savedBrightness.
        this.brightnessOriginal = true;
        this.savedBrightness = 0.5f;
        this.currentBrightness = 0.5f;
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * dragAmount is scaled by screenHeight, so a drag over the full height changes volume by 1.25
     * times maxVolume, or brightness by 1.25; a negative dragAmount raises both.
     */
    public final void onVerticalScroll(float dragAmount) {
        EventStore eventStore = this.overlayViews;
        DoubleTapPlayerView playerView = (DoubleTapPlayerView) eventStore.playerView;
        // The int cast drops the fraction of touchStartX; its initial -1 falls in the brightness
        // zone.
        float touchX = (int) this.touchStartX;
        PlayerConfig config = this.playerConfig;
        int screenHeight = config.screenHeight;
        int widthPixels = config.displayMetrics.widthPixels;
        // Правая часть экрана меняет громкость, левая — яркость, середина не реагирует.
        boolean rightSide = touchX > widthPixels * 4 / 7.0f;
        // With widthPixels 1400 the bounds are 600 and 800: touchX 900 picks volume, 300 picks
        // brightness, and 700 matches neither branch, so the call returns having changed nothing.
        if (!rightSide && touchX < widthPixels * 3 / 7.0f || rightSide) {
            if (rightSide) {
                int gesture = this.activeGesture;
                if (gesture == 0 || gesture == 1) {
                    int maxVolume = this.maxVolume;
                    float maxVolumeF = maxVolume;
                    // Example with screenHeight 1000, maxVolume 15 and dragAmount -100: the change
                    // is 0.1 * 15 * 1.25 = 1.875, so volumeDelta goes from 0 to 1.875 and
                    // newVolume is 1.
                    float volumeChange = -(dragAmount / screenHeight * maxVolumeF * 1.25f);
                    // volumeDelta keeps the fractional sum across calls, so slow drags below one
                    // step still add up. The cast truncates toward zero before coerceAtMost.
                    this.volumeDelta = RangesKt.coerceIn(this.volumeDelta + volumeChange, 0.0f, maxVolumeF);
                    int newVolume = RangesKt.coerceAtMost((int) this.volumeDelta, maxVolume);
                    // A zero change returns without locking the gesture; maxVolume 0 always gives
                    // a zero change, so the volume side never acts then.
                    if (volumeChange != 0.0f && newVolume <= maxVolume) {
                        if (BuildFlags.muteOnZeroVolume) {
                            boolean atZero = newVolume <= 0;
                            boolean wasIncreasing = this.wasIncreasing;
                            // When volume first reaches 0, or first leaves it, the XOR is true, so
                            // this event only toggles wasIncreasing and locks the gesture. The
                            // volume is set from the next event on, when the XOR is false.
                            if (atZero ^ wasIncreasing) {
                                this.wasIncreasing = !wasIncreasing;
                                this.activeGesture = 1;
                                return;
                            }
                        }
                        AudioManager audioManager = this.audioManager;
                        // Skipping an unchanged level avoids a system call on each small drag step
                        // that stays within one volume step.
                        if (newVolume != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                            try {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                                // If the silent set did not take effect, it is retried with the
                                // system volume UI.
                                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != newVolume) {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
                                }
                            } catch (RuntimeException ignored) {
                                // Система может запретить смену громкости; оверлей всё равно показывается.
                            }
                        }
                        // Percent comes from the requested newVolume, so the overlay shows it even
                        // when the system refused the change. Example: 7 of 15 passes 46.67 to
                        // roundToInt.
                        int percent = MathKt.roundToInt(newVolume * 100 / maxVolumeF);
                        // The other overlay goes to hideAfter with a 0 ms delay, against 500 ms
                        // for the volume overlay below.
                        View brightnessOverlay = (View) eventStore.playerOverlayBrightness;
                        if (brightnessOverlay != null) {
                            eventStore.hideAfter(brightnessOverlay, 0L);
                        }
                        View findViewById = playerView.findViewById(R.id.player_volume_icon);
                        if (findViewById != null) {
                            findViewById.setVisibility(0);
                        }
                        // The views are looked up again on every event and overwrite the
                        // EventStore fields, so a null lookup result reaches the checks below.
                        View findViewById2 = playerView.findViewById(R.id.player_overlay_volume);
                        eventStore.playerOverlayVolume = findViewById2;
                        View findViewById3 = playerView.findViewById(R.id.player_volume_value);
                        eventStore.volumeValueText = (TextView) findViewById3;
                        View findViewById4 = playerView.findViewById(R.id.player_volume_progress);
                        eventStore.playerVolumeProgress = (PlayerProgress) findViewById4;
                        TextView textView = (TextView) eventStore.volumeValueText;
                        // A missing view is fatal. The throw names the field, and throw null
                        // raises NullPointerException if it returns.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("volumeValueText");
                            throw null;
                        }
                        textView.setText(percent + "%");
                        PlayerProgress playerProgress = (PlayerProgress) eventStore.playerVolumeProgress;
                        if (playerProgress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerVolumeProgress");
                            throw null;
                        }
                        playerProgress.setDouble(false);
                        PlayerProgress playerProgress2 = (PlayerProgress) eventStore.playerVolumeProgress;
                        if (playerProgress2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerVolumeProgress");
                            throw null;
                        }
                        playerProgress2.setValue(percent);
                        View view2 = (View) eventStore.playerOverlayVolume;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerOverlayVolume");
                            throw null;
                        }
                        view2.setVisibility(0);
                        View view3 = (View) eventStore.playerOverlayVolume;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerOverlayVolume");
                            throw null;
                        }
                        eventStore.hideAfter(view3, 500L);
                        this.activeGesture = 1;
                        return;
                    }
                }
            } else {
                int gesture = this.activeGesture;
                if (gesture == 0 || gesture == 2) {
                    FragmentActivity activity = this.activity;
                    // The first brightness drag writes a concrete value into the window, so later
                    // events add to a real value rather than to -1.
                    if (this.brightnessOriginal) {
                        Window window = activity.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        float brightness = attributes.screenBrightness;
                        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, the window
                        // following the system setting. Automatic mode (1) then starts from 0.5,
                        // and manual mode scales screen_brightness from 0..255, for example 128 to
                        // about 0.502.
                        if (brightness == -1.0f) {
                            ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
                            if (Settings.System.getInt(contentResolver, "screen_brightness_mode", 1) == 1) {
                                brightness = 0.5f;
                            } else {
                                brightness = Settings.System.getInt(contentResolver, "screen_brightness", 128) / 255.0f;
                            }
                        }
                        attributes.screenBrightness = brightness;
                        activity.getWindow().setAttributes(attributes);
                        this.brightnessOriginal = false;
                        this.savedBrightness = brightness;
                    }
                    // The lock is set before any change is made, so even a zero drag claims the
                    // gesture for brightness.
                    this.activeGesture = 2;
                    // Example with screenHeight 1000 and dragAmount -200, starting from 0.5: 0.5 +
                    // 0.2 * 1.25 = 0.75.
                    float newBrightness = activity.getWindow().getAttributes().screenBrightness + (-dragAmount / screenHeight) * 1.25f;
                    // The result stays within 0.01..1.0, so this path never sets the window back
                    // to -1.
                    if (newBrightness < 0.01f) {
                        newBrightness = 0.01f;
                    } else if (newBrightness > 1.0f) {
                        newBrightness = 1.0f;
                    }
                    Window window3 = activity.getWindow();
                    WindowManager.LayoutParams attributes3 = window3.getAttributes();
                    attributes3.screenBrightness = newBrightness;
                    window3.setAttributes(attributes3);
                    this.currentBrightness = attributes3.screenBrightness;
                    // 0.75 shows as 75%, and the 0.01 floor shows as 1%.
                    int percent = MathKt.roundToInt(newBrightness * 100.0f);
                    View view6 = (View) eventStore.playerOverlayVolume;
                    if (view6 != null) {
                        eventStore.hideAfter(view6, 0L);
                    }
                    View findViewById9 = playerView.findViewById(R.id.player_brightness_icon);
                    if (findViewById9 != null) {
                        findViewById9.setVisibility(0);
                    }
                    View findViewById10 = playerView.findViewById(R.id.player_overlay_brightness);
                    eventStore.playerOverlayBrightness = findViewById10;
                    View findViewById11 = playerView.findViewById(R.id.player_brightness_value);
                    eventStore.brightnessValueText = (TextView) findViewById11;
                    View findViewById12 = playerView.findViewById(R.id.player_brightness_progress);
                    eventStore.playerBrightnessProgress = (PlayerProgress) findViewById12;
                    View view7 = (View) eventStore.playerOverlayBrightness;
                    if (view7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerOverlayBrightness");
                        throw null;
                    }
                    view7.setVisibility(0);
                    TextView textView3 = (TextView) eventStore.brightnessValueText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brightnessValueText");
                        throw null;
                    }
                    textView3.setText(percent + "%");
                    PlayerProgress playerProgress5 = (PlayerProgress) eventStore.playerBrightnessProgress;
                    if (playerProgress5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerBrightnessProgress");
                        throw null;
                    }
                    playerProgress5.setValue(percent);
                    View view8 = (View) eventStore.playerOverlayBrightness;
                    if (view8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerOverlayBrightness");
                        throw null;
                    }
                    view8.setVisibility(0);
                    View view9 = (View) eventStore.playerOverlayBrightness;
                    if (view9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerOverlayBrightness");
                        throw null;
                    }
                    eventStore.hideAfter(view9, 500L);
                    return;
                }
            }
        }
    }
}
