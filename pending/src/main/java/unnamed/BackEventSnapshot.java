package unnamed;

import android.window.BackEvent;

public final class BackEventSnapshot {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventSnapshot(BackEvent backEvent) {
        BackEventApi api = BackEventApi.INSTANCE;
        float touchX = api.getTouchX(backEvent);
        float touchY = api.getTouchY(backEvent);
        float progress = api.getProgress(backEvent);
        int swipeEdge = api.getSwipeEdge(backEvent);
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
