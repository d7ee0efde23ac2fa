/*
 * WebView that runs its own touch and click handling yet reports every event as unconsumed.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class NonInteractiveWebView extends WebView {
    public NonInteractiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning false on a down event stops the later events of that gesture from reaching
        // this view.
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }

}
