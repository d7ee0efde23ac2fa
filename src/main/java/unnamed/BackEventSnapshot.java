/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into final fields
 * through Api34Impl. The values stay readable after the event is gone, and toString prints all
 * four.
 */
package unnamed;

import androidx.activity.Api34Impl;

import android.window.BackEvent;

public final class BackEventSnapshot {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventSnapshot(BackEvent backEvent) {
        // Api34Impl reads the values through the platform's BackEvent class, which only exists
        // from API 34 on.
        Api34Impl api = Api34Impl.INSTANCE;
        float touchX = api.touchX(backEvent);
        float touchY = api.touchY(backEvent);
        float progress = api.progress(backEvent);
        int swipeEdge = api.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        float f = this.touchX;
        float f2 = this.touchY;
        float f3 = this.progress;
        int i = this.swipeEdge;
        return "BackEventCompat{touchX=" + f + ", touchY=" + f2 + ", progress=" + f3 + ", swipeEdge=" + i + "}";
    }
}
