/*
 * Removes a global layout listener from a popup host's anchor view when the popup is dismissed, so
 * the listener stops firing after that.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class LayoutListenerRemover implements PopupWindow.OnDismissListener {
    public final PopupHost host;
    public final LayoutListener listener;

    public LayoutListenerRemover(PopupHost host, LayoutListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = this.host.anchor.getViewTreeObserver();
        // A null observer is skipped without doing anything.
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(this.listener);
        }
    }
}
