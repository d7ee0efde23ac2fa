/*
 * Runs a purchase screen that lists buyable plans as cards and tracks which plan the user picks.
 * onCreate inflates the layout, checks the required child views and builds the binding. It then
 * wires back handling, insets and the header back button, and starts coroutines that follow the
 * view model's channel, media and subscription flows, plus a status LiveData that feeds snackbars.
 * populateItems rebuilds the plan cards from a list of options, hiding phone plans on tablets and
 * preselecting the plan named in the intent, while selectItem checks one card and records the
 * choice in the intent and the view model. The binding set in onCreate is shared by every other
 * method, and onDestroy ends the billing manager's client connection and clears its references.
 */
package tv.evrodor.kartinatv.main.activity;

import com.android.billingclient.api.BillingClient;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;

import tv.evrodor.kartinatv.base.view.ForegroundImageView;

import kotlin.Unit;
import unnamed.ActivityBillingBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import unnamed.ActivityInitListener;
import androidx.lifecycle.Lifecycle;
import unnamed.ViewModelFactoryProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.activity.EdgeToEdge;
import unnamed.LocaleAwareActivity;
import unnamed.BillingBackCallback;
import unnamed.BillingClickListener2;
import unnamed.BillingConnection;
import unnamed.BillingActivityInjector;
import unnamed.BillingState;
import unnamed.BillingViewModel;
import unnamed.BillingViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.CheckedChangeListener;
import kotlin.jvm.internal.Reflection;
import unnamed.BillingLifecycleLauncher;
import unnamed.CommonUtils2;
import unnamed.CompositeHolder;
import unnamed.DataFetcher;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.ErrorReporter;
import unnamed.IncludedHeaderBinding;
import unnamed.InsetsListener;
import unnamed.LoadingView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PurchaseOption;
import tv.evrodor.kartinatv.account.dto.PurchaseParams;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.PurchaseData;
import unnamed.ToggleClickListener;
import unnamed.ValueObserver;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BillingActivity extends LocaleAwareActivity implements LoadingView, GeneratedComponentManager {

    /**
     * Always 0, since the static initializer is its only assignment.
     */
    public static final int INDEX_NONE;

    static {
        INDEX_NONE = 0;
    }

    /**
     * Billing manager whose client, scope and listener onDestroy tears down. Read it through
     * getBillingManager, which throws while the field is still null; this class never assigns it.
     */
    public BillingState billing;

    /**
     * Assigned once in onCreate, and only after every checked view lookup has succeeded. Every
     * other method copies it to a local and throws an uninitialized-property exception when it is
     * null, so onStart, onStop, showStatus, selectItem and populateItems must not run before
     * onCreate has finished binding.
     */
    public ActivityBillingBinding binding;
    /**
     * Created in the constructor but resolved lazily: the view model is built on the first
     * getValue call, through the store, factory and extras producers passed in, and the same
     * instance is returned afterwards.
     */
    public final ViewModelLazy viewModel;

    /**
     * Kept in a field so that onStart and onStop add and remove the very same listener object.
     * Removal matches by instance, so a fresh listener each time would never be detached.
     */
    public final CheckedChangeListener checkedChangeListener;

    /**
     * Does no view work: it registers a callback for when the context becomes available, then
     * prepares the lazy view model and the shared checked-change listener.
     */
    public BillingActivity() {
        // Context-available callbacks fire during super.onCreate, so this one runs inside
        // performCreate, before the layout is inflated.
        addOnContextAvailableListener(new ActivityInitListener(this, 1));
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this, 0);
        // ViewModelLazy takes the model class, then the store producer, the factory producer and
        // the extras producer, so the providers built with 1, 0 and 2 fill those roles in that
        // order.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelFactoryProvider(this, 1),
                factoryProducer, new ViewModelFactoryProvider(this, 2));
        checkedChangeListener = new CheckedChangeListener(this);
    }

    public final BillingViewModel getViewModel() {
        // The first call creates the view model through the lazy holder; later calls return that
        // same instance.
        return (BillingViewModel) viewModel.getValue();
    }

    public static boolean isTablet() {
        // Reads the system Resources, so the answer reflects the device display rather than this
        // activity's own configuration. A smallest width of 600dp gives true and 599dp gives
        // false; populateItems uses it to hide phone plans.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // With no known state yet the subscription is treated as active.
    public final boolean hasActiveSubscription() {
        // Returns false only when a state exists and either active is false or autoRenewing is
        // anything other than TRUE. Example: active true with autoRenewing null gives false, and
        // active true with autoRenewing true gives true. loadSubscriptionInfo stops early whenever
        // this is false.
        BillingViewState state = (BillingViewState) getViewModel().subscriptionState.getValue();
        if (state != null) {
            boolean active = (Boolean) state.active;
            Boolean autoRenewing = (Boolean) state.autoRenewing;
            if (!active || !Intrinsics.areEqual(autoRenewing, Boolean.TRUE)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Setup order matters here: edge-to-edge and the base onCreate run first, then inflation and
     * the view lookups. Only when all checked views are present does it build the binding, set the
     * content view, and start the listeners and coroutines. On the first missing view it reports
     * that view's resource name and returns with no content view set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Enabled before the base onCreate and setContentView, so the window is laid out behind
        // the system bars from the start; the root's insets listener set further down receives
        // those insets.
        EdgeToEdge.enable(this);
        // Runs the base onCreate and then hands the default creation extras to the saved-state
        // holder, before the view model is first requested further down.
        performCreate(savedInstanceState);

        // Inflated with no parent and without attaching; setContentView attaches the root only
        // after the binding has been built.
        View rootView = getLayoutInflater().inflate(2131558428, null, false);

        // id always holds the resource id of the lookup in progress. When a lookup returns null,
        // the nested ifs fall through to the failure report at the end of the method, which names
        // that id.
        int id = 2131361920;
        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361920);
        if(footer != null) {
            id = 2131361945;
            // Presence-only check: the view must exist but is not stored in the binding. The other
            // lookups whose result is discarded follow the same pattern.
            if((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131361945) != null) {
                id = 2131361964;
                MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361964);
                if(continueButton != null) {
                    id = 2131361995;
                    if((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361995) != null) {
                        id = 2131362133;
                        AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362133);
                        if(infoText != null) {
                            id = 2131362137;
                            if((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362137) != null) {
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362151);
                                id = 2131362206;
                                AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362206);
                                if(priceText != null) {
                                    id = 2131362209;
                                    if((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362209) != null) {
                                        id = 2131362223;
                                        if((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362223) != null) {
                                            id = 2131362432;
                                            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362432);
                                            if(messageText != null) {
                                                id = 2131362436;
                                                ForegroundImageView coverImage = (ForegroundImageView) ViewBindings.findChildViewById(rootView, 2131362436);
                                                if(coverImage != null) {
                                                    id = 2131362470;
                                                    MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362470);
                                                    if(secondaryButton != null) {
                                                        id = 2131362471;
                                                        MaterialCardView optionCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362471);
                                                        if(optionCard != null) {
                                                            id = 2131362472;
                                                            LinearLayoutCompat optionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362472);
                                                            if(optionLayout != null) {
                                                                id = 2131362473;
                                                                if((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362473) != null) {
                                                                    id = 2131362479;
                                                                    AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362479);
                                                                    if(noteText != null) {
                                                                        id = 2131362484;
                                                                        AppCompatTextView termsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362484);
                                                                        if(termsText != null) {
                                                                            id = 2131362588;
                                                                            LinearLayoutCompat modes = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362588);
                                                                            if(modes != null) {
                                                                                id = 2131362589;
                                                                                if((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362589) != null) {
                                                                                    id = 2131362590;
                                                                                    LinearLayoutCompat optionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362590);
                                                                                    if(optionsLayout != null) {
                                                                                        id = 2131362592;
                                                                                        LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362592);
                                                                                        if(statusLayout != null) {
                                                                                            id = 2131362593;
                                                                                            AppCompatTextView statusTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362593);
                                                                                            if(statusTitle != null) {
                                                                                                id = 2131362594;
                                                                                                if((AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362594) != null) {
                                                                                                    id = 2131362627;
                                                                                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362627);
                                                                                                    if(subtitleText != null) {
                                                                                                        id = 2131362648;
                                                                                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362648);
                                                                                                        if(titleText != null) {
                                                                                                            id = 2131362654;
                                                                                                            View headerView = ViewBindings.findChildViewById(rootView, 2131362654);
                                                                                                            if(headerView != null) {
                                                                                                                // Wraps the included header so its back button can
                                                                                                                // get a click listener once the binding exists.
                                                                                                                IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
                                                                                                                id = 2131362693;
                                                                                                                View termsView = ViewBindings.findChildViewById(rootView, 2131362693);
                                                                                                                // The terms block is an included layout, so its
                                                                                                                // children are looked up inside termsView. A missing
                                                                                                                // child there is reported at once, using termsId and
                                                                                                                // termsView's resources, and the method returns
                                                                                                                // instead of falling through to the outer report.
                                                                                                                if(termsView != null) {
                                                                                                                    int termsId = 2131361939;
                                                                                                                    MaterialButton termsButton = (MaterialButton) ViewBindings.findChildViewById(termsView, 2131361939);
                                                                                                                    if(termsButton == null) {
                                                                                                                        ErrorReporter.fail("Missing required view with ID: ".concat(termsView.getResources().getResourceName(termsId)));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    termsId = 2131361940;
                                                                                                                    AppCompatTextView termsTitle = (AppCompatTextView) ViewBindings.findChildViewById(termsView, 2131361940);
                                                                                                                    if(termsTitle == null) {
                                                                                                                        ErrorReporter.fail("Missing required view with ID: ".concat(termsView.getResources().getResourceName(termsId)));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    termsId = 2131361941;
                                                                                                                    if((AppCompatTextView) ViewBindings.findChildViewById(termsView, 2131361941) == null) {
                                                                                                                        ErrorReporter.fail("Missing required view with ID: ".concat(termsView.getResources().getResourceName(termsId)));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    termsId = 2131362439;
                                                                                                                    AppCompatTextView termsPrice = (AppCompatTextView) ViewBindings.findChildViewById(termsView, 2131362439);
                                                                                                                    if(termsPrice == null) {
                                                                                                                        ErrorReporter.fail("Missing required view with ID: ".concat(termsView.getResources().getResourceName(termsId)));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    termsId = 2131362584;
                                                                                                                    if((AppCompatTextView) ViewBindings.findChildViewById(termsView, 2131362584) == null) {
                                                                                                                        ErrorReporter.fail("Missing required view with ID: ".concat(termsView.getResources().getResourceName(termsId)));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    termsId = 2131362611;
                                                                                                                    MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(termsView, 2131362611);
                                                                                                                    if(toggleGroup == null) {
                                                                                                                        ErrorReporter.fail("Missing required view with ID: ".concat(termsView.getResources().getResourceName(termsId)));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Groups the terms block's views. The binding
                                                                                                                    // exposes this as productTerms, whose toggle group
                                                                                                                    // gets the checked-change listener attached in
                                                                                                                    // onStart and detached in onStop.
                                                                                                                    CompositeHolder productTerms = new CompositeHolder((LinearLayout) termsView, termsButton, termsTitle, termsPrice, toggleGroup, 11);
                                                                                                                    id = 2131362702;
                                                                                                                    // The switcher is the last required lookup; nothing
                                                                                                                    // is attached to the screen unless it is present
                                                                                                                    // too.
                                                                                                                    ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, 2131362702);
                                                                                                                    if(switcher != null) {
                                                                                                                        binding = new ActivityBillingBinding(rootView, footer, continueButton, infoText, priceText, rootView, messageText, coverImage, secondaryButton, optionCard, optionLayout, noteText, termsText, modes, optionsLayout, statusLayout, statusTitle, subtitleText, titleText, header, productTerms, switcher);
                                                                                                                        // Attaches the layout only now, so a missing view
                                                                                                                        // never leaves a half-bound screen visible.
                                                                                                                        setContentView(rootView);
                                                                                                                        // Registered with this activity as lifecycle owner,
                                                                                                                        // so the dispatcher runs the callback only while the
                                                                                                                        // activity is at least started and removes it when
                                                                                                                        // the activity is destroyed.
                                                                                                                        getOnBackPressedDispatcher().addCallback(this, new BillingBackCallback(this, 0));
                                                                                                                        ActivityBillingBinding billingBinding = binding;
                                                                                                                        // binding was assigned just above, so this branch is
                                                                                                                        // not taken here; the null check is the same guard
                                                                                                                        // every read of binding goes through.
                                                                                                                        if(billingBinding == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        } else {
                                                                                                                            // Insets reach this listener because edge-to-edge
                                                                                                                            // was enabled at the start of onCreate.
                                                                                                                            billingBinding.root.setOnApplyWindowInsetsListener(new InsetsListener(1, this));
                                                                                                                            ActivityBillingBinding binding = this.binding;
                                                                                                                            if(binding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            } else {
                                                                                                                                ((AppCompatImageView) binding.header.backButton).setOnClickListener(new ToggleClickListener(this, 0));
                                                                                                                                // The flow collectors run in the lifecycle's
                                                                                                                                // coroutine scope, which is cancelled when the
                                                                                                                                // lifecycle reaches destroyed, so they stop with the
                                                                                                                                // activity. CoroutineStart.DEFAULT schedules each
                                                                                                                                // one at once.
                                                                                                                                StateFlow channelState = getViewModel().channelState;
                                                                                                                                Lifecycle owner = getLifecycle();
                                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingLifecycleLauncher(this, channelState, null, this, 0));
                                                                                                                                StateFlow mediaState = getViewModel().mediaState;
                                                                                                                                // Media state gets its own collector, so its updates
                                                                                                                                // are handled independently of the channel flow.
                                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingLifecycleLauncher(this, mediaState, null, this, 1));
                                                                                                                                LiveData status = getViewModel().status;
                                                                                                                                // Null values are skipped, so nothing is shown while
                                                                                                                                // the status is empty. Each non-null message is
                                                                                                                                // shown as a snackbar, and clearMessage is then
                                                                                                                                // called on the view model.
                                                                                                                                Function1<Object, Unit> actionHandler2 = message -> { if (message != null) { DataFetcher.showSnackbarText((String) message, 4, this); getViewModel().clearMessage(); } return Unit.INSTANCE; };
                                                                                                                                // Observed with this activity as owner, so values
                                                                                                                                // arrive only while it is at least started, and the
                                                                                                                                // observer is removed on destroy.
                                                                                                                                status.observe(this, new ValueObserver(actionHandler2, 0));
                                                                                                                                StateFlow subscriptionState = getViewModel().subscriptionState;
                                                                                                                                // hasActiveSubscription reads this same flow's
                                                                                                                                // current value directly rather than through the
                                                                                                                                // collector.
                                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingLifecycleLauncher(this, subscriptionState, null, this, 2));
                                                                                                                                // A fourth coroutine in the same scope, started
                                                                                                                                // after the three collectors and given no flow.
                                                                                                                                BuildersKt.launch(LifecycleKt.getCoroutineScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingConnection(this, null, 1));
                                                                                                                                // Returning here skips the missing-view report that
                                                                                                                                // ends the method.
                                                                                                                                return;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup in the outer chain returned null, with id naming that lookup.
        // On this path setContentView is never called and binding stays null.
        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Kept separate so the base onCreate runs before any layout work. The holder must receive the
     * creation extras before any view model creation needs them.
     */
    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
    }

    /**
     * Calls the base onDestroy first and then clears the saved-state holder, skipping the clear
     * when the holder is null.
     */
    public final void performDestroy() {
        super.onDestroy();
        SavedStateHandleHolder pendingEvent = getComponentManager().getSavedStateHandleHolder();
        if(pendingEvent != null) {
            pendingEvent.clear();
        }
    }

    @Override
    public final void onDestroy() {
        performDestroy();
        BillingState manager = getBillingManager();
        BillingClient connection = manager.client;
        if(connection != null) {
            // The connection is ended before being cleared. Clearing client, scope and
            // listener drops the manager's hold on this activity's purchase flow.
            connection.endConnection();
        }
        // All three references are cleared whether or not a client existed, so the manager ends up
        // empty in either case.
        manager.client = null;
        manager.scope = null;
        manager.listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActivityBillingBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            // Added on every start and removed on every stop, so the listener is active only while
            // the activity is visible, and each add is matched by one remove.
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) binding.productTerms.toggleGroup;
            toggleGroup.addOnButtonCheckedListener(this.checkedChangeListener);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityBillingBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            // Removes the same instance that onStart added.
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) binding.productTerms.toggleGroup;
            toggleGroup.removeOnButtonCheckedListener(this.checkedChangeListener);
        }
    }

    /**
     * Works only when hasActiveSubscription is true, which includes the case of no known state.
     * With a non-empty list, only the first entry is used: it becomes the view model's
     * purchaseData, and its sku, orderId and token form the request. With three tariffs, for
     * example, the second and third are ignored. With an empty list, the view model is marked
     * loaded and the billing manager is asked to refresh.
     */
    public final void loadSubscriptionInfo(ArrayList tariffs) {
        if(!this.hasActiveSubscription()) {
            return;
        }
        if(!tariffs.isEmpty()) {
            PurchaseData tariff = (PurchaseData) CollectionsKt.first(tariffs);
            this.getViewModel().purchaseData = tariff;
            PurchaseParams request = new PurchaseParams(tariff.sku, tariff.orderId, tariff.token);
            BillingViewModel model = this.getViewModel();
            // The request runs on the io dispatcher and is launched in the view model's scope. It
            // therefore keeps running across activity recreation until the view model is cleared.
            // Errors are logged under "getSubscriptionInfo".
            model.loadSubscriptionInfo(request);
        } else {
            this.getViewModel().loaded = true;
            this.getBillingManager().refresh();
        }
    }

    /**
     * Brings the status view to the front and can show a message. showNext is called at most once,
     * and only when the current child's id differs from the status child's id, the same id
     * onCreate checks for presence. A null message switches views without a snackbar; a non-null
     * one is treated as a string resource id.
     */
    public final void showStatus(Integer message) {
        ActivityBillingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            if(binding.flipper.getCurrentView().getId() != 2131362589) {
                ActivityBillingBinding current = this.binding;
                if(current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    // A ViewSwitcher holds at most two children, so a single showNext swaps to the
                    // other one.
                    current.flipper.showNext();
                }
            }

            if(message != null) {
                DataFetcher.showSnackbarResource(message, 4, this);
            }
        }
    }

    /**
     * Checks exactly the card equal to view and unchecks every other card and its radio button. If
     * view is not among the cards, all of them are unchecked and nothing is recorded. The chosen
     * option's name goes into the intent extra "item", which populateItems reads to preselect a
     * card on the next rebuild.
     */
    public final void selectItem(View view, PurchaseOption option) {
        ActivityBillingBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            ViewGroup viewGroup = binding.modes;

            for(int index = 0; index < viewGroup.getChildCount(); ++index) {
                View child = viewGroup.getChildAt(index);
                // getChildAt returns null only outside the child range, which the loop bounds rule
                // out; the check turns that case into an exception.
                if(child == null) {
                    throw new IndexOutOfBoundsException();
                }

                // Every child must be a MaterialCardView; populateItems adds only inflated cards
                // to this container.
                MaterialCardView cardView = (MaterialCardView) child;
                // View does not override equals, so this compares identity and only the passed
                // card itself matches.
                boolean selected = cardView.equals(view);
                cardView.setChecked(selected);
                ((RadioButton) child.findViewById(2131362457)).setChecked(selected);
                if(selected) {
                    this.getIntent().putExtra("item", option.name);
                    // The view model keeps the chosen option, and it survives activity recreation
                    // along with the view model.
                    this.getViewModel().selectedOption = option;
                    ActivityBillingBinding current = this.binding;
                    if(current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        TextView continueButton = current.continueButton;
                        // A null label falls back to a string resource for the button text.
                        String label = option.label;
                        if (label == null) {
                            label = getString(2132017790);
                        }
                        continueButton.setText(label);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the plan cards from scratch, so calling it again replaces the previous list instead
     * of appending to it. If a card's layout lacks a required view, the failure is reported and
     * the method returns at once. Cards added so far stay, while the plans container, the footer
     * and the loading state are left as they were.
     */
    public final void populateItems(ArrayList options) {
        ActivityBillingBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            ViewGroup viewGroup = binding.modes;
            viewGroup.removeAllViews();
            Intent intent = this.getIntent();
            // The preselected name comes from the intent extra "item", which selectItem writes, so
            // a rebuild keeps the user's last pick.
            String selectedName = (intent != null) ? intent.getStringExtra("item") : null;
            // Plans for phones are not offered on tablets
            if (isTablet() && selectedName != null && StringsKt.contains(selectedName, "Mobile", true)) {
                selectedName = null;
            }
            // With no usable name, a fixed default plan name is preselected instead.
            if (selectedName == null) {
                selectedName = "Premium \u043d\u0430 1 \u043c\u0435\u0441\u044f\u0446";
            }

            for (PurchaseOption option : (ArrayList<PurchaseOption>) options) {
                String name = option.name;
                // Case-insensitive, so names containing "mobile" or "MOBILE" count too. The flag
                // also picks the price icon further down.
                boolean mobile = StringsKt.contains(name, "Mobile", true);
                if(isTablet() && mobile) {
                    continue;
                }

                View inflate = getLayoutInflater().inflate(2131558539, null, false);
                // The inflated root must itself be a MaterialCardView; it is the card added to the
                // list.
                View cardView = (MaterialCardView) inflate;
                // Same reporting pattern as onCreate: id tracks the lookup in progress for the
                // failure message after the chain.
                int id = 2131362206;
                AppCompatTextView priceView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362206);
                if(priceView != null) {
                    id = 2131362207;
                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362207);
                    if(titleView != null) {
                        id = 2131362209;
                        if((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362209) != null) {
                            id = 2131362400;
                            if((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362400) != null) {
                                id = 2131362457;
                                if((MaterialRadioButton) ViewBindings.findChildViewById(inflate, 2131362457) != null) {
                                    // Unlike the other lookups, id is not advanced before this
                                    // one. The else branch sets it instead, so a missing note
                                    // still reports the right id.
                                    AppCompatTextView noteView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362479);
                                    if(noteView != null) {
                                        id = 2131362481;
                                        if((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362481) != null) {
                                            id = 2131362484;
                                            if((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362484) != null) {
                                                // Flag 63 is Html.FROM_HTML_MODE_COMPACT, so names,
                                                // prices and notes may carry HTML markup; visibility
                                                // 0 is View.VISIBLE.
                                                Spanned title = Html.fromHtml(name, 63);
                                                titleView.setText(title);
                                                titleView.setVisibility(0);
                                                Spanned price = Html.fromHtml(option.priceText, 63);
                                                priceView.setText(price);
                                                priceView.setVisibility(0);
                                                // The end drawable depends on whether the plan is a
                                                // phone plan, and the zeros leave the other three
                                                // sides without a drawable.
                                                priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mobile ? 2131231354 : 2131231353, 0);
                                                String note = option.note;
                                                if(note != null) {
                                                    Spanned noteText = Html.fromHtml(note, 63);
                                                    noteView.setText(noteText);
                                                    noteView.setVisibility(0);
                                                } else {
                                                    // 8 is View.GONE, so a plan without a note takes no
                                                    // space for it.
                                                    noteView.setVisibility(8);
                                                }

                                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each
                                                // card fills the width and takes its own height,
                                                // with 12dp below it.
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                                layoutParams.bottomMargin = CommonUtils2.dpToPx(12);
                                                cardView.setOnClickListener(new BillingClickListener2(this, option, 0));
                                                viewGroup.addView(cardView, layoutParams);
                                                // This is a substring match, not equality, so
                                                // several cards can match. Each match calls
                                                // selectItem, which unchecks the others, so the last
                                                // matching card stays selected. Example on a phone:
                                                // with the name "Gold" and options "Gold" then "Gold
                                                // Family", both match and "Gold Family" ends up
                                                // checked.
                                                if(StringsKt.contains(name, selectedName, true)) {
                                                    this.selectItem(cardView, option);
                                                }
                                                // Skips the failure report for a fully built card.
                                                continue;
                                            }
                                        }
                                    } else {
                                        id = 2131362479;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a card lookup failed; returning here also skips showing the
                // plans and the footer and hiding the loading view.
                ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                return;
            }

            ActivityBillingBinding current = this.binding;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                // Shown only after every option has become a card; 0 is View.VISIBLE, and
                // LoadingView.hide is called once the footer is visible too.
                current.plansContainer.setVisibility(0);
                ActivityBillingBinding billingBinding = this.binding;
                if(billingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    billingBinding.footer.setVisibility(0);
                    LoadingView.hide(this);
                }
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed along as the delegate for view models that Hilt does not
        // provide.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so Hilt view models are built from this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    /**
     * Written once under lock and read without it; volatile makes a manager created on one thread
     * fully visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set by inject so that injection happens at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, creating it on first use.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path once the manager exists, and
        // the second check under the lock keeps two racing threads from each creating one.
        if(componentManager != null)
            return componentManager;

        synchronized(lock) {
            if(componentManager != null)
                return componentManager;

            componentManager = new ActivityComponentManager(this);
        }
        return componentManager;
    }

    /** Injects the billing manager once, from this activity's component. */
    public final void inject() {
        // The flag is set before the injection call, so a second call returns at once even if the
        // first one is still running or has failed.
        if (!injected) {
            injected = true;
            ((BillingActivityInjector) generatedComponent()).injectBillingActivity(this);
        }
    }

    /**
     * Returns the assigned manager. throwUninitializedPropertyAccessException always throws, so a
     * null field never reaches the caller.
     */
    public final BillingState getBillingManager() {
        BillingState manager = billing;
        if(manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billing");
        }
        return manager;
    }

}
