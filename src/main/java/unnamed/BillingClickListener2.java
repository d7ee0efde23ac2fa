/*
 * Click listener whose mode picks one of two actions on a purchase offer. Mode 0 passes the
 * clicked view and the offer to the activity's selectItem. Any other mode advances the view
 * flipper and launches a billing flow that swaps the first stored purchase for the offer's product
 * and offer token. That flow returns quietly when product details, a matching product, a purchase,
 * its token or the offer token is missing.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import timber.log.Timber;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import com.google.common.collect.ImmutableList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects, and every other value buys.
     */
    public final int mode;
    public final BillingActivity activity;
    public final PurchaseOption offer;

    public BillingClickListener2(BillingActivity activity, PurchaseOption offer, int n) {
        this.mode = n;
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BillingActivity billingActivity = this.activity;
                PurchaseOption purchaseOption = this.offer;
                int indexNone = BillingActivity.INDEX_NONE;
                billingActivity.selectItem(view, purchaseOption);
                return;
            }
            default: {
                BillingActivity billingActivity = this.activity;
                PurchaseOption purchaseOption = this.offer;
                ActivityBillingBinding activityBillingBinding = billingActivity.binding;
                BillingResult noResponse = null;
                // binding is a late-initialized property; reading it before it is set throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (activityBillingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The flipper advances before any check, so an early return below leaves it on the
                // next child.
                activityBillingBinding.flipper.showNext();
                BillingState state = billingActivity.getBillingManager();
                String string2 = purchaseOption.productId;
                String string3 = purchaseOption.offerToken;
                // A null offer token throws NullPointerException here; an empty one gets through
                // and is rejected further down.
                string3.getClass();
                Iterable skuDetails = state.productDetails;
                if (skuDetails != null) {
                    // find the product details matching the selected product id
                    Iterator iterator = skuDetails.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((ProductDetails) candidate).getProductId(), string2));
                    // When several details share the id, the first wins; no match ends the click.
                    ProductDetails productDetail = (ProductDetails) candidate;
                    if (productDetail == null) {
                        return;
                    }
                    List purchases = state.purchases;
                    if (purchases != null) {
                        // Only the first stored purchase is replaced; an empty list gives null,
                        // and nothing is launched.
                        Purchase purchase = (Purchase) CollectionsKt.firstOrNull(purchases);
                        if (purchase != null) {
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                return;
                            }
                            // An empty offer token only logs a warning, after the flipper has
                            // already moved.
                            if (!TextUtils.isEmpty(string3)) {
                                // The flow carries a single product, the one found above, paired
                                // with the given offer token.
                                List productList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetail).setOfferToken(string3).build());
                                // The flow replaces the first stored purchase; the library checks the
                                // old purchase token.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productList)
                                        .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                .setOldPurchaseToken(purchaseToken).build())
                                        .build();
                                BillingClient billingClient = state.client;
                                // Without a client the result stays null and is logged as "null";
                                // the result is only logged and never acted on.
                                BillingResult result = billingClient != null
                                        ? billingClient.launchBillingFlow(billingActivity, flowParams)
                                        : noResponse;
                                Timber.d("launchBillingFlow: %s", Objects.toString(result));
                                return;
                            }
                            Logger4.warn("offerToken can not be empty");
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
