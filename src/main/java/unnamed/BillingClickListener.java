/*
 * Handles clicks on a billing screen, where kind chooses the action: 0 acts as a back press, and
 * any other value acts on the option selected in the activity's view model. With an active
 * subscription, the plan views are cleared and hidden, the flipper advances, and a billing flow is
 * launched for the selected product and offer token. Without one, the option's URL, if it has one,
 * is opened instead. The product is matched by ID in the billing manager's loaded ProductDetails,
 * and the click does nothing when no option is selected, the details are null or the product is
 * not found.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * 0 selects the back action; every other value selects the purchase path.
     */
    public final int kind;

    public final BillingActivity activity;

    public BillingClickListener(BillingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        BillingActivity activity = this.activity;
        switch(kind) {
            case 0: {
                int index = BillingActivity.INDEX_NONE;
                // Goes through the activity's back dispatcher, so registered back callbacks run
                // before the default handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int index = BillingActivity.INDEX_NONE;
                PurchaseOption option = activity.getViewModel().selectedOption;
                // With no selected option, the click is ignored.
                if (option != null) {
                    if (activity.hasActiveSubscription()) {
                        ActivityBillingBinding binding = activity.binding;
                        // binding is a late-initialized property, so every read is checked, and an
                        // unset binding throws UninitializedPropertyAccessException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.plansContainer.removeAllViews();
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.statusView.setVisibility(8);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        CompositeHolder subscriptionType = binding.productTerms;
                        ((LinearLayout)subscriptionType.root).setVisibility(8);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Advances the view flipper to its next child once the plan views are
                        // hidden.
                        binding.flipper.showNext();
                        BillingState billingFlow = activity.getBillingManager();
                        String productId = option.productId;
                        String offerToken = option.offerToken;
                        // A null offer token fails here with NullPointerException, before the
                        // product lookup.
                        offerToken.getClass();
                        Iterable productDetails = billingFlow.productDetails;
                        // If no product details are loaded, nothing more happens, though the views
                        // above have already been changed.
                        if (productDetails != null) {
                            Iterator iterator = productDetails.iterator();
                            Object found;

                            // The first product whose ID matches wins; found ends as null when the
                            // iterator runs out.
                            while(true) {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }

                                found = iterator.next();
                                ProductDetails candidate = (ProductDetails)found;
                                if (Intrinsics.areEqual(candidate.getProductId(), productId)) {
                                    break;
                                }
                            }

                            ProductDetails details = (ProductDetails)found;
                            if (details == null) {
                                // An unknown product ID returns without any message.
                                return;
                            }

                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            paramsBuilder.setProductDetails(details);

                            // An empty token goes to Failures.raise below instead of launching a
                            // flow.
                            if (!TextUtils.isEmpty(offerToken)) {
                                paramsBuilder.setOfferToken(offerToken);
                                if (details == null) {
                                    ErrorReporter.fail("ProductDetails is required for constructing ProductDetailsParams.");
                                    return;
                                }

                                // A single ProductDetailsParams entry, copied into a mutable list
                                // for the flow builder.
                                List paramsList = Collections.singletonList(paramsBuilder.build());
                                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                                flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                                BillingFlowParams flowParams = flowBuilder.build();
                                BillingClient client = billingFlow.client;
                                // With no client the response is null and no flow launches; either
                                // way the result, or "null", is logged at info level.
                                BillingResult response = client != null ? client.launchBillingFlow(activity, flowParams) : null;
                                Timber.Forest logger = Timber.Forest;
                                Objects.toString(response);
                                Object[] args = new Object[0];
                                logger.getClass();
                                logger.i(Objects.toString(response), args);
                                return;
                            }

                            Failures.raise("offerToken can not be empty");
                            return;
                        }
                    } else {
                        // Without an active subscription the option is handled by opening its URL,
                        // and a null URL makes the click do nothing.
                        String url = option.url;
                        if (url != null) {
                            UiUtils.openUrl(activity, url);
                        }
                    }
                }
                return;
            }
        }
    }
}
