/*
 * Click handler of the subscription card's button. Without a purchase the click does nothing. With
 * none set, the purchase's sku, order id and token go to the view model's verifyPurchase along
 * with false. Otherwise it opens the store's subscription page for this sku and this app's
 * package, in whatever app handles the link.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.evrodor.kartinatv.account.dto.PurchaseParams;
import tv.evrodor.kartinatv.main.activity.BillingActivity;

/**
 * The action button of the active-subscription card. When the server knows no account for the
 * user's Play subscription (none), the purchase is sent to the server again, which alone decides
 * whether it returns credentials; otherwise the button opens Play's page for managing the
 * subscription.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final BillingActivity activity;
    public final PurchaseData purchase;
    public final boolean none;

    public PlanClickListener(BillingActivity activity, PurchaseData purchase, boolean none) {
        this.activity = activity;
        this.purchase = purchase;
        this.none = none;
    }

    @Override
    public void onClick(View view) {
        // Read once into a local; a null purchase makes the click a no-op.
        PurchaseData purchase = this.purchase;
        if (purchase == null) {
            return;
        }
        if (none) {
            activity.getViewModel().verifyPurchase(new PurchaseParams(purchase.sku, purchase.orderId, purchase.token), false);
            return;
        }
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon()
                .appendQueryParameter("sku", purchase.sku)
                .appendQueryParameter("package", activity.getPackageName())
                .build();
        // When no app can view the link, the error is logged and the click has no visible effect.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            AppLog.e("manage subscription: " + e.getMessage());
        }
    }
}
