/*
 * A click listener that only handles kind 22. Construction accepts any kind, but a click with any
 * other kind throws IllegalStateException, so a wrong kind surfaces when the view is clicked, not
 * when the listener is built.
 */
package unnamed;

import android.view.View;

/** A home screen click of merged kind {@code kind}: 22 is the buy-subscription tile. */
public final class BuySubscriptionClick implements View.OnClickListener {
    public final int kind;
    public final HomeScreenDelegate delegate;

    public BuySubscriptionClick(int kind, HomeScreenDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        if (this.kind != 22) {
            throw new IllegalStateException("BuySubscriptionClick kind " + this.kind + " is unknown");
        }
        AppUtils.openSubscription(this.delegate.fragment);
    }
}
