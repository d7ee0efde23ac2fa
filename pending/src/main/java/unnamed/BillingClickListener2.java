package unnamed;

import com.android.billingclient.api.BillingClient;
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

/**
 * Click handler with two behaviours chosen by mode: 0 selects the offer, and any other value flips
 * the view and launches a billing flow that replaces the first existing purchase.
 */
public final class BillingClickListener2 implements View.OnClickListener {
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
                BillingResponse noResponse = null;
                // The binding must be set before a click arrives; otherwise this throws instead of
                // continuing.
                if (activityBillingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The flipper advances before any of the early returns below, so the view changes
                // even when no billing flow is started.
                activityBillingBinding.flipper.showNext();
                BillingState state = billingActivity.getBillingManager();
                String string2 = purchaseOption.productId;
                String string3 = purchaseOption.offerToken;
                // The offer token must be non-null; getClass throws NullPointerException on null.
                string3.getClass();
                Iterable skuDetails = state.productDetails;
                if (skuDetails != null) {
                    // find the product details matching the selected product id
                    Iterator iterator = skuDetails.iterator();
                    Object candidate;
                    // Linear search where the first product with a matching id wins; candidate
                    // ends as null when none matches.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((ProductDetail) candidate).productId, string2));
                    ProductDetail productDetail = (ProductDetail) candidate;
                    // An unknown product id ends the click silently, with no warning logged.
                    if (productDetail == null) {
                        return;
                    }
                    List purchases = state.purchases;
                    if (purchases != null) {
                        // Only the first stored purchase is used as the one being replaced.
                        PurchaseEntry purchase = (PurchaseEntry) CollectionsKt.firstOrNull(purchases);
                        if (purchase != null) {
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                return;
                            }
                            String productDetail2 = productDetail.productId;
                            ProductParams productParams = new ProductParams();
                            productParams.productId = productDetail2;
                            ParamsBuilder paramsBuilder = new ParamsBuilder(5, false);
                            paramsBuilder.details = productDetail;
                            // The product's own offer token is only a fallback; a non-empty
                            // selected offer token overwrites it below.
                            if (productDetail.getOfferDetails() != null) {
                                productDetail.getOfferDetails().getClass();
                                String defaultOfferToken = productDetail.getOfferDetails().offerToken;
                                if (defaultOfferToken != null) {
                                    paramsBuilder.token = defaultOfferToken;
                                }
                            }
                            // An empty selected offer token aborts with a warning and no flow.
                            if (!TextUtils.isEmpty(string3)) {
                                paramsBuilder.token = string3;
                                paramsBuilder.params = productParams;
                                if ((ProductDetail) paramsBuilder.details != null) {
                                    List productList = ImmutableList.of(new ProductListBuilder(paramsBuilder));
                                    // No external transaction id is passed, so noExternalId is
                                    // true and the flow can only go on when purchaseToken is
                                    // non-empty.
                                    boolean hasOldPurchase = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null));
                                    boolean noExternalId = TextUtils.isEmpty(null);
                                    if (hasOldPurchase && !noExternalId) {
                                        Logger4.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                        return;
                                    }
                                    // An empty purchase token stops here with a warning.
                                    if (!hasOldPurchase && noExternalId) {
                                        Logger4.warn("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                                        return;
                                    }
                                    UpdateParams updateParams = new UpdateParams(9, false);
                                    updateParams.token = purchaseToken;
                                    EventDispatcher flowBuilder = new EventDispatcher(16, false);
                                    OfferParamsBuilder defaultUpdate = new OfferParamsBuilder();
                                    defaultUpdate.enabled = true;
                                    flowBuilder.updateParams = defaultUpdate;
                                    flowBuilder.productParamsList = new ArrayList<>(productList);
                                    OfferParamsBuilder update = new OfferParamsBuilder();
                                    update.oldPurchaseToken = (String) updateParams.token;
                                    // This replaces the defaults assigned above, so the built flow
                                    // carries the old purchase token.
                                    flowBuilder.updateParams = update;
                                    FlowParams flowParams = flowBuilder.build();
                                    BillingClient billingClient = state.client;
                                    // Without a billing connection no flow starts and the result
                                    // stays null.
                                    BillingResponse result = billingClient != null
                                            ? billingClient.launchBillingFlow(billingActivity, flowParams)
                                            : noResponse;
                                    MixedDelegate logger = LogConfig.logger;
                                    Objects.toString(result);
                                    Object[] objectArray = new Object[0];
                                    logger.getClass();
                                    MixedDelegate.broadcastTrace(objectArray);
                                    return;
                                }
                                ErrorReporter.report("ProductDetails is required for constructing ProductDetailsParams.");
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
