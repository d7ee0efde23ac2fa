/*
 * Forwards a view's focus changes to a wv0 delegate, casting it to n20 or dt0 according to the int
 * fixed at construction.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    public final wv0 target;

    public FocusChangeHandler(wv0 delegate, int n) {
        this.type = n;
        this.target = delegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int n = this.type;
        wv0 delegate = this.target;
        // type 0 lets the delegate decide on the icon; any other type tracks the focus state
        switch (n) {
            default:
                // The type and delegate must match, or this cast throws ClassCastException.
                dt0 focusDelegate = (dt0) delegate;
                focusDelegate.l = hasFocus;
                focusDelegate.p();
                // On losing focus, s(false) runs and m is cleared; gaining focus stops after p().
                if (!hasFocus) {
                    focusDelegate.s(false);
                    focusDelegate.m = false;
                    return;
                }
                break;
            case 0:
                n20 iconDelegate = (n20) delegate;
                iconDelegate.animateEndIcon(iconDelegate.shouldShowEndIcon());
                return;
        }
    }
}
