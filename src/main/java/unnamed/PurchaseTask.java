/*
 * Collects values from billing screen flows and applies each value to a billing activity, with
 * kind selecting one of three behaviours. Kind 0 receives account credentials, clears the session,
 * stores login and password in shared preferences and relaunches the main activity. Kind 1 fills
 * the active-subscription panel: status, expiry date, login, plan name, and a toggle group of
 * purchase options for the current plan and every plan after it. Any other kind fills the purchase
 * screen from a screen state, falling back to string and array resources for plan texts, title,
 * button labels and features. Every path returns Unit, except that a missing inflated view is
 * reported and ends the call with null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.base.view.ForegroundImageView;
import tv.evrodor.kartinatv.billing.Images;
import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTask implements FlowCollector<Object> {
    // Selects which of the three billing callbacks this instance runs.
    public final int kind;
    /**
     * Activity whose binding and billing state the branches read and write; the view-filling
     * branches need its lateinit binding set, or the first view access throws
     * UninitializedPropertyAccessException.
     */
    public final BillingActivity activity;

    public PurchaseTask(CoroutineScope scope, BillingActivity billingActivity, int kind) {
        this.kind = kind;
        this.activity = billingActivity;
    }

    /**
     * Called for each emitted value; the value is cast to the type that kind expects, and a null
     * value leaves the activity untouched while still returning Unit.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String text;
        Iterable<String> features;
        List list;
        String imageUrl;
        Object matchedPlan;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SubscriptionInfo account = (SubscriptionInfo) obj;
                // Null means no account was produced, so nothing is stored and no activity is
                // started.
                if (account != null) {
                    BillingActivity activity = this.activity;
                    String login = account.login;
                    String pass = account.password;
                    Injector injector = Injector.instance;
                    Context context = AppUtils.getContext();
                    SharedPreferences sharedPreferences = (SharedPreferences) injector.get(context);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.getClass();
                    // The session is cleared first; then both credentials are written in one
                    // editor and applied, which writes them to disk asynchronously.
                    AppSessionHelper.clearSession(true);
                    editor.putString("login", login);
                    editor.putString("pass", pass);
                    editor.apply();
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity before the main activity starts, so back navigation does
                    // not return to billing.
                    activity.finishAffinity();
                    activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
                }
                return unit;
            case 1:
                SubscriptionInfo subscription = (SubscriptionInfo) obj;
                if (subscription != null) {
                    BillingActivity billingActivity = this.activity;
                    int none = BillingActivity.INDEX_NONE;
                    // The panel is filled only while the activity reports an active subscription;
                    // otherwise the emitted subscription is ignored.
                    if (billingActivity.hasActiveSubscription()) {
                        SubscriptionInfo.Companion.getClass();
                        // equals is true when the subscription matches the NONE placeholder; it
                        // hides the unsubscribe view, picks the plain action label over the
                        // unsubscribe label, and is passed on to the click listener.
                        boolean equals = subscription.equals(SubscriptionInfo.NONE);
                        PurchaseData purchase = billingActivity.getViewModel().purchaseData;
                        ActivityBillingBinding statusBinding = billingActivity.binding;
                        // Each view access repeats the lateinit binding check, so an unset binding
                        // fails at the first view touched.
                        if (statusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 is View.GONE and 0 is View.VISIBLE, used that way throughout this
                        // method.
                        statusBinding.statusView.setVisibility(8);
                        ActivityBillingBinding unsubscribeBinding = billingActivity.binding;
                        if (unsubscribeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        unsubscribeBinding.unsubscribeView.setVisibility(equals ? 8 : 0);
                        ActivityBillingBinding actionBinding = billingActivity.binding;
                        if (actionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        actionBinding.actionButton.setText(equals ? R.string.active_subscription_action : R.string.active_subscription_unsubscribe_action);
                        ActivityBillingBinding planBinding = billingActivity.binding;
                        if (planBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        planBinding.planContainer.setVisibility(0);
                        ActivityBillingBinding clickBinding = billingActivity.binding;
                        if (clickBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener captures the purchase data and the NONE flag as they are
                        // now; a later emission replaces it with a new listener.
                        clickBinding.actionButton.setOnClickListener(new PlanClickListener(billingActivity, purchase, equals));
                        ActivityBillingBinding expiryBinding = billingActivity.binding;
                        if (expiryBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView expiryView = expiryBinding.expiryView;
                        String expiry = subscription.expiry;
                        // Expiry text must match the pattern, including a numeric zone offset such
                        // as +0300; a mismatch rethrows the ParseException unchecked out of emit.
                        if (expiry != null) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                            Date expiryDate;
                            try {
                                expiryDate = simpleDateFormat.parse(expiry);
                            } catch (ParseException e) {
                                throw sneakyThrow(e);
                            }
                            if (expiryDate != null) {
                                // A parsed date is shown in Russian day-month-year form with the
                                // time, after the expiry prefix; a null expiry or a null parse
                                // result leaves the view empty.
                                text = Strings.concat("Истекает ", new SimpleDateFormat("d MMMM yyyy'г. в' HH:mm", new Locale("ru")).format(expiryDate));
                            } else {
                                text = "";
                            }
                        } else {
                            text = "";
                        }
                        expiryView.setText(text);
                        ActivityBillingBinding loginBinding = billingActivity.binding;
                        if (loginBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        loginBinding.loginView.setText(subscription.login);
                        ActivityBillingBinding planNameBinding = billingActivity.binding;
                        if (planNameBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView planNameView = planNameBinding.planNameView;
                        BillingState billingManager = billingActivity.getBillingManager();
                        String planId = subscription.planId;
                        // Linear search for the plan whose id equals the subscription's planId;
                        // obj is reused as the cursor and ends null when nothing matches, which
                        // shows an empty plan name.
                        Iterator plansIterator = billingManager.plans.iterator();
                        do {
                            if (!plansIterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = plansIterator.next();
                        } while (!((PlanItem) obj).planId.equals(planId));
                        PlanItem planItem = (PlanItem) obj;
                        planNameView.setText(planItem != null ? planItem.name : "");
                        BillingState detailsState = billingActivity.getBillingManager();
                        String currentPlanId = subscription.planId;
                        Iterable details = detailsState.planDetails;
                        if (details != null) {
                            // Sizes the map from the details count, using 10 when the size is
                            // unknown, and never goes below 16.
                            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(details, 10));
                            if (mapCapacity < 16) {
                                mapCapacity = 16;
                            }
                            LinkedHashMap detailsById = new LinkedHashMap(mapCapacity);
                            Iterator detailsIterator = details.iterator();
                            while (detailsIterator.hasNext()) {
                                Object detail = detailsIterator.next();
                                // Details are keyed by plan id; a later entry with the same id
                                // replaces the earlier one.
                                detailsById.put(((PlanDetails) detail).planId, detail);
                            }
                            Iterable plans = detailsState.plans;
                            ArrayList<PlanItem> remainingPlans = new ArrayList();
                            Iterator remainingIterator = plans.iterator();
                            boolean found = false;
                            // Keeps the current plan and every plan listed after it.
                            while (remainingIterator.hasNext()) {
                                PlanItem plan = (PlanItem) remainingIterator.next();
                                // If the current plan id never matches, no plan is kept and the
                                // option list ends up empty, so the price section is not shown.
                                if (found) {
                                    remainingPlans.add(plan);
                                } else if (plan.planId.equals(currentPlanId)) {
                                    found = true;
                                    remainingPlans.add(plan);
                                }
                            }
                            Iterable planList = CollectionsKt.toList(remainingPlans);
                            ArrayList options = new ArrayList();
                            for (PlanItem remainingPlan : (Iterable<PlanItem>) planList) {
                                PlanDetails planDetails = (PlanDetails) detailsById.get(remainingPlan.planId);
                                // Plans without matching details, or whose conversion returns
                                // null, are skipped; for plans A, B, C with current plan B and
                                // details only for C, the list holds just C's option.
                                PurchaseOption option = planDetails != null ? BillingState.toPurchaseOption(planDetails, remainingPlan) : null;
                                if (option != null) {
                                    options.add(option);
                                }
                            }
                            list = options;
                        } else {
                            // With no details at all, the price section is left as it was and only
                            // the loading view is hidden below.
                            list = EmptyList.INSTANCE;
                        }
                        if (!list.isEmpty()) {
                            ActivityBillingBinding priceRootBinding = billingActivity.binding;
                            if (priceRootBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout = (LinearLayout) priceRootBinding.productTerms.root;
                            linearLayout.setVisibility(0);
                            ActivityBillingBinding toggleBinding = billingActivity.binding;
                            if (toggleBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButtonToggleGroup) toggleBinding.productTerms.toggleGroup).removeAllViews();
                            ActivityBillingBinding priceTextBinding = billingActivity.binding;
                            if (priceTextBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppCompatTextView appCompatTextView = (AppCompatTextView) priceTextBinding.productTerms.priceText;
                            BillingState priceState = billingActivity.getBillingManager();
                            String pricePlanId = subscription.planId;
                            // Finds the current plan again, this time for its price string
                            // resource; with no match, or no resource on the plan, the id passed
                            // to setText is 0.
                            Iterator priceIterator = priceState.plans.iterator();
                            while (true) {
                                if (!priceIterator.hasNext()) {
                                    matchedPlan = null;
                                    break;
                                }
                                Object candidate = priceIterator.next();
                                if (((PlanItem) candidate).planId.equals(pricePlanId)) {
                                    matchedPlan = candidate;
                                    break;
                                }
                            }
                            PlanItem pricePlan = (PlanItem) matchedPlan;
                            Integer priceResId = pricePlan != null ? pricePlan.priceResId : null;
                            appCompatTextView.setText(priceResId != null ? priceResId.intValue() : 0);
                            Iterator optionIterator = list.iterator();
                            int index = 0;
                            while (optionIterator.hasNext()) {
                                int nextIndex = index + 1;
                                // Guards the running index against int overflow before it is used
                                // as a position.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // For n options, index 0 uses the single layout when n is 1 and
                                // the first layout otherwise, index n-1 uses the last layout, and
                                // every other index uses the middle layout; 3 options give first,
                                // middle, last.
                                PurchaseOption purchaseOption = (PurchaseOption) optionIterator.next();
                                // First, last and middle buttons of the toggle group use different shapes.
                                View buttonView = billingActivity.getLayoutInflater().inflate(index == 0 ? list.size() == 1 ? R.layout.item_billing_single_price : R.layout.item_billing_first_price : index == list.size() - 1 ? R.layout.item_billing_last_price : R.layout.item_billing_middle_price, null, false);
                                // A null inflated view is reported and ends emit with null before
                                // the remaining buttons are added and before the loading view is
                                // hidden.
                                if (buttonView == null) {
                                    ErrorReporter.report("rootView");
                                    return null;
                                }
                                MaterialButton button = (MaterialButton) buttonView;
                                button.setText(purchaseOption.label);
                                // The tag stores the option on its button, so it can be read back
                                // from the button later.
                                button.setTag(purchaseOption);
                                // Zero width with weight 1 and match-parent height (-1) split the
                                // group's width evenly among the buttons.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                                layoutParams.weight = 1.0f;
                                ActivityBillingBinding buttonBinding = billingActivity.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) buttonBinding.productTerms.toggleGroup;
                                // Inserting at the running index keeps the buttons in option
                                // order, and the first option starts checked.
                                materialButtonToggleGroup.addView(button, index, layoutParams);
                                if (index == 0) {
                                    button.setChecked(true);
                                }
                                index = nextIndex;
                            }
                        }
                        // Reached only on the active-subscription path, after the panel and any
                        // price buttons are in place.
                        LoadingView.hide(billingActivity);
                    }
                }
                return unit;
            default:
                // The emitted spec wraps the screen state; a null spec leaves the screen
                // unchanged.
                ChannelSpec channelSpec = (ChannelSpec) obj;
                if (channelSpec != null) {
                    BillingScreenState screenState = (BillingScreenState) channelSpec.state;
                    int none = BillingActivity.INDEX_NONE;
                    // Purchase options are rebuilt only when there is no active subscription.
                    if (!this.activity.hasActiveSubscription()) {
                        Iterable<PlanText> planTexts = screenState.planTexts;
                        // Without plan texts from the state, each of the three string arrays must
                        // hold at least seven strings, consumed in PlanText constructor order; a
                        // shorter array makes next throw.
                        if (planTexts == null) {
                            BillingActivity billingActivity = this.activity;
                            Iterator mobile1Texts = ArrayIteratorKt.iterator(billingActivity.getResources().getStringArray(R.array.purchase_mobile1_texts));
                            Iterator mobile3Texts = ArrayIteratorKt.iterator(billingActivity.getResources().getStringArray(R.array.purchase_mobile3_texts));
                            Iterator mobile12Texts = ArrayIteratorKt.iterator(billingActivity.getResources().getStringArray(R.array.purchase_mobile12_texts));
                            PlanText mobile1Plan = new PlanText((String) mobile1Texts.next(), (String) mobile1Texts.next(), (String) mobile1Texts.next(), (String) mobile1Texts.next(), (String) mobile1Texts.next(), (String) mobile1Texts.next(), (String) mobile1Texts.next());
                            PlanText mobile3Plan = new PlanText((String) mobile3Texts.next(), (String) mobile3Texts.next(), (String) mobile3Texts.next(), (String) mobile3Texts.next(), (String) mobile3Texts.next(), (String) mobile3Texts.next(), (String) mobile3Texts.next());
                            PlanText mobile12Plan = new PlanText((String) mobile12Texts.next(), (String) mobile12Texts.next(), (String) mobile12Texts.next(), (String) mobile12Texts.next(), (String) mobile12Texts.next(), (String) mobile12Texts.next(), (String) mobile12Texts.next());
                            // Tablets offer only the mobile3 and mobile12 texts; other devices
                            // also get the mobile1 text first.
                            if (BillingActivity.isTablet()) {
                                planTexts = CollectionsKt.listOf(new PlanText[]{mobile3Plan, mobile12Plan});
                            } else {
                                planTexts = CollectionsKt.listOf(new PlanText[]{mobile1Plan, mobile3Plan, mobile12Plan});
                            }
                        }
                        // Each plan text becomes one option: null title, price and period become
                        // empty strings, the first and fourth option fields are always empty, the
                        // sixth is null, and the features list is passed through.
                        ArrayList planOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(planTexts, 10));
                        Iterator<PlanText> textIterator = planTexts.iterator();
                        while (textIterator.hasNext()) {
                            PlanText planText = textIterator.next();
                            String title = planText.title;
                            if (title == null) {
                                title = "";
                            }
                            String price = planText.price;
                            String priceText = price == null ? "" : price;
                            String period = planText.period;
                            planOptions.add(new PurchaseOption("", title, priceText, "", period == null ? "" : period, null, planText.features));
                        }
                        this.activity.populateItems(planOptions);
                    }
                    // Read after populateItems, and used below to blank the title and choose
                    // between the state subtitle and the default one.
                    boolean hasActiveSubscription = this.activity.hasActiveSubscription();
                    ActivityBillingBinding posterBinding = this.activity.binding;
                    if (posterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ForegroundImageView poster = posterBinding.poster;
                    // Image URLs may be absent, in which case a null URL goes to the loader. The
                    // width test reads the system configuration and needs a smallest width of at
                    // least 600dp; the orientation test reads the app resources, where 1 means
                    // portrait.
                    Images imageUrls = screenState != null ? screenState.images : null;
                    // Wide screens in landscape get the landscape image.
                    if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 && AppUtils.getResources2().getConfiguration().orientation != 1) {
                        if (imageUrls != null) {
                            imageUrl = imageUrls.getHorizontal();
                        } else {
                            imageUrl = null;
                        }
                    } else {
                        if (imageUrls != null) {
                            imageUrl = imageUrls.getVertical();
                        } else {
                            imageUrl = null;
                        }
                    }
                    ImageLoader.load(poster, imageUrl);
                    ActivityBillingBinding titleBinding = this.activity.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView titleView = titleBinding.titleView;
                    // With an active subscription the title is blanked; otherwise the state title
                    // is used, falling back to the purchase header string when it is null.
                    if (hasActiveSubscription) {
                        text = "";
                    } else {
                        text = screenState != null ? screenState.title : null;
                        if (text == null) {
                            text = this.activity.getString(R.string.purchase_header);
                            text.getClass();
                        }
                    }
                    titleView.setText(text);
                    // The state subtitle is used only without an active subscription; in every
                    // other case the default details text is set and made link-clickable through
                    // LinkMovementMethod.
                    if (!hasActiveSubscription && (screenState != null ? screenState.subtitle : null) != null) {
                        ActivityBillingBinding subtitleBinding = this.activity.binding;
                        if (subtitleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        subtitleBinding.subtitleView.setText(screenState.subtitle);
                    } else {
                        ActivityBillingBinding subtitleDefaultBinding = this.activity.binding;
                        if (subtitleDefaultBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        subtitleDefaultBinding.subtitleView.setText(R.string.purchase_details_text);
                        ActivityBillingBinding subtitleLinkBinding = this.activity.binding;
                        if (subtitleLinkBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        subtitleLinkBinding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    ActivityBillingBinding primaryBinding = this.activity.binding;
                    if (primaryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView primaryButton = primaryBinding.primaryButton;
                    // Each button label comes from the description's localized text and falls back
                    // to its own string resource when any link in that chain is null.
                    PlanDescription planDescription = screenState != null ? screenState.description : null;
                    LocalizedText localizedText = planDescription != null ? planDescription.primary : null;
                    String primaryText = localizedText != null ? localizedText.text : null;
                    if (primaryText == null) {
                        primaryText = this.activity.getString(R.string.purchase_subscribe_action);
                        primaryText.getClass();
                    }
                    primaryButton.setText(primaryText);
                    ActivityBillingBinding primaryClickBinding = this.activity.binding;
                    if (primaryClickBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both click listeners capture the same screen state and activity and differ
                    // only in their kind, 0 for primary and 1 for secondary.
                    primaryClickBinding.primaryButton.setOnClickListener(new ButtonClickListener(screenState, this.activity, 0));
                    ActivityBillingBinding secondaryBinding = this.activity.binding;
                    if (secondaryBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView secondaryButton = secondaryBinding.secondaryButton;
                    PlanDescription secondaryDescription = screenState != null ? screenState.description : null;
                    LocalizedText secondaryLabel = secondaryDescription != null ? secondaryDescription.secondary : null;
                    String secondaryText = secondaryLabel != null ? secondaryLabel.text : null;
                    if (secondaryText == null) {
                        secondaryText = this.activity.getString(R.string.purchase_code_action);
                        secondaryText.getClass();
                    }
                    secondaryButton.setText(secondaryText);
                    ActivityBillingBinding secondaryClickBinding = this.activity.binding;
                    if (secondaryClickBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    secondaryClickBinding.secondaryButton.setOnClickListener(new ButtonClickListener(screenState, this.activity, 1));
                    ActivityBillingBinding featuresHideBinding = this.activity.binding;
                    if (featuresHideBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The features list is hidden and emptied before refilling, so each emission
                    // starts from an empty container and is shown again only at the end.
                    featuresHideBinding.featuresContainer.setVisibility(8);
                    ActivityBillingBinding featuresClearBinding = this.activity.binding;
                    if (featuresClearBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    featuresClearBinding.featuresContainer.removeAllViews();
                    // Features from the state take priority; otherwise the full feature array from
                    // resources is shown.
                    if (screenState == null || (features = screenState.features) == null) {
                        features = ArraysKt.asList(this.activity.getResources().getStringArray(R.array.purchase_features_all));
                    }
                    for (String feature : features) {
                        View featureView = this.activity.getLayoutInflater().inflate(R.layout.item_purchase_feature, null, false);
                        // Each feature row must contain the feature_text view; if it does not, the
                        // missing id is reported and emit returns null before the continue button
                        // and containers are set up.
                        AppCompatTextView featureText = (AppCompatTextView) ViewBindings.findChildViewById(featureView, R.id.feature_text);
                        if (featureText != null) {
                            LinearLayout featureLayout = (LinearLayout) featureView;
                            featureText.setText(feature);
                            ActivityBillingBinding featureItemBinding = this.activity.binding;
                            if (featureItemBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            featureItemBinding.featuresContainer.addView(featureLayout);
                            continue;
                        }
                        ErrorReporter.report("Missing required view with ID: ".concat(featureView.getResources().getResourceName(R.id.feature_text)));
                        return null;
                    }
                    ActivityBillingBinding closeBinding = this.activity.binding;
                    if (closeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The continue button gets kind 1 of the billing click listener on every
                    // emission.
                    closeBinding.continueButton.setOnClickListener(new BillingClickListener(this.activity, 1));
                    ActivityBillingBinding contentBinding = this.activity.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Content, features and subtitle are made visible only after all of them are
                    // filled.
                    contentBinding.contentContainer.setVisibility(0);
                    ActivityBillingBinding featuresShowBinding = this.activity.binding;
                    if (featuresShowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    featuresShowBinding.featuresContainer.setVisibility(0);
                    ActivityBillingBinding subtitleShowBinding = this.activity.binding;
                    if (subtitleShowBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    subtitleShowBinding.subtitleView.setVisibility(0);
                }
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception propagates
        // unchanged and the RuntimeException return value is never produced; callers write throw
        // sneakyThrow(e) only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
