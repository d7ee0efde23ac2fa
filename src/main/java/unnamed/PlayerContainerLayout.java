/*
 * A FrameLayout that carries a fullscreen flag. Setting the flag also toggles keep-screen-on and
 * asks for a new layout pass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame inside the player's wrapper that holds the video and its side overlays. */
public final class PlayerContainerLayout extends FrameLayout {
    public boolean fullScreen;

    public PlayerContainerLayout(Context context) {
        super(context);
    }

    public PlayerContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fullscreen keeps the screen on and lets the overlays use the whole display. */
    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        setKeepScreenOn(fullScreen);
        // Forces a new measure and layout pass after the flag changes.
        requestLayout();
    }
}
