/*
 * Shows a bottom sheet for friend-invite and account-setup outcomes, with the variant chosen by
 * the "type" string in the fragment arguments. onCreateView inflates the layout, binds the primary
 * button to the progress-button helpers, and starts a coroutine that watches the credentials state
 * flow for as long as the view exists. It then hands the views to bindBanner, which sets the icon,
 * background, HTML texts, button labels, tints, click listeners and cancelability for the chosen
 * variant. The Hilt plumbing further down must run through onAttach before getAnalytics is called.
 * Texts come either from string resources or from a snapshot of the remote config flow.
 */
package tv.evrodor.kartinatv.share.invite.fragment;

import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ActionClickListener;
import unnamed.Analytics;
import unnamed.ActivityComponent;
import unnamed.BindableView;
import unnamed.ButtonClickListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.ContentType;
import unnamed.CredentialsViewModel;
import unnamed.DialogCancelListener;
import unnamed.DialogOnShowListener;
import unnamed.ShareInviteFactory;
import androidx.fragment.app.FragmentActivity;
import unnamed.LazyInitializer;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import unnamed.MediaFlowCoroutine;
import unnamed.ReferrerDispatcher;
import kotlin.jvm.internal.Reflection;
import unnamed.RemoteConfigLoader;
import kotlin.LazyKt;
import unnamed.SessionManager;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteText;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteTexts;
import unnamed.StoreProducer;
import unnamed.ViewClickListener;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewModelFactoryCreator;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleKt;
import dagger.hilt.internal.Preconditions;
import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.navigation.fragment.NavHostFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.activity.OnBackPressedDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;

public final class ShareInviteFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Shared static helper built with a fixed selector; the fragment never reads it.
     */
    public static final ReferrerDispatcher Companion = new ReferrerDispatcher(28);

    /**
     * Lazily resolved CredentialsViewModel; the first call to getSessionToken creates or fetches
     * it through the producers set up in the constructor.
     */
    public final ViewModelLazy sessionToken;
    /**
     * Lazily resolved SessionManager view model, read through getActionsStack.
     */
    public final ViewModelLazy actionsStack;

    /**
     * Hilt context wrapper around the base context, created once by initContextWrapper and handed
     * out by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from the Hilt get-context flag. When true, getContext keeps returning the wrapper even
     * after super.getContext() has become null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Guards injectFragment so that Analytics is built at most once, even though both onAttach
     * overloads call it.
     */
    public boolean injected;

    /**
     * Set by injectFragment during onAttach; read it through getAnalytics, which throws while it
     * is still null.
     */
    public Analytics analytics;

    public ShareInviteFragment() {
        this.hasBaseContext = false;
        this.lock = new Object();
        this.injected = false;

        ShareInviteFactory shareFactoryProducer = new ShareInviteFactory(this, 3);
        // The owner for the credentials view model is resolved lazily and only once.
        // LazyThreadSafetyMode.NONE skips synchronization, so it must be read on a single thread,
        // as the main-thread lifecycle calls here do.
        Lazy shareTokenBackStack =
                LazyKt.lazy(
                        LazyThreadSafetyMode.NONE,
                        new LazyInitializer(16, shareFactoryProducer));
        // The store and the creation extras both come from the same lazy owner, with different
        // selectors, so the view model is scoped to whatever that owner resolves to and not to
        // this fragment.
        this.sessionToken =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(CredentialsViewModel.class),
                        new StoreProducer(shareTokenBackStack, 22),
                        new ViewModelFactoryCreator(this, 12, shareTokenBackStack),
                        new StoreProducer(shareTokenBackStack, 23));

        // The three factories differ only in their selector, and ViewModelLazy takes them by
        // position: store, then factory, then extras. So index 0 supplies the store, 2 the factory
        // and 1 the extras.
        ShareInviteFactory storeProducer = new ShareInviteFactory(this, 0);
        ShareInviteFactory extrasProducer = new ShareInviteFactory(this, 1);
        ShareInviteFactory factoryProducer = new ShareInviteFactory(this, 2);
        this.actionsStack =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(SessionManager.class),
                        storeProducer,
                        factoryProducer,
                        extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        // Attaching it here as well would give the view two parents.
        View rootView = inflater.inflate(2131558481, container, false);

        BindableView applyCta = (BindableView) rootView.findViewById(2131362035);

        // Ties the progress button to this fragment's lifecycle. This must happen before any
        // hideProgress call in bindBanner changes the button's drawable or text.
        ProgressButtonHolderKt.bindProgressButton(this, applyCta);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(applyCta);

        // Observes the credentials flow for the lifetime of the view
        MutableStateFlow credentialsFlow = getSessionToken().credentialsFlow;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Runs in the view lifecycle's scope, so the collector is cancelled when the view is
        // destroyed rather than when the fragment is. Recreating the view starts a fresh
        // collector.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MediaFlowCoroutine(lifecycleOwner, credentialsFlow, null, this, rootView, applyCta));

        BaseBundle fragmentArgs = getArguments();
        // Both argument lookups tolerate missing arguments. A null type reaches bindBanner and
        // leaves the sheet with only the defaults it applies.
        String bundleType = fragmentArgs != null ? fragmentArgs.getString("type", null) : null;
        BaseBundle fragmentArgs2 = getArguments();
        String bundleMessage = fragmentArgs2 != null ? fragmentArgs2.getString("message", null) : null;

        // defaultTitle is always null from here, so every case that falls back on a title uses its
        // string resource.
        bindBanner(rootView, applyCta, bundleType, null, bundleMessage);
        return rootView;
    }

    /**
     * Fills the sheet for one variant. Each case sets its own background, icon, title, message,
     * primary label and tint, and sets listeners on both buttons or hides the secondary one.
     * Unknown or null types match no case and keep only the defaults set at the top. Texts go
     * through Html.fromHtml in legacy mode, so remote or resource strings may carry simple markup.
     */
    public final void bindBanner(View root, Button applyCta, String type, String defaultTitle, String defaultMessage) {
        // Non-cancelable is the default. Variants that do not call setCancelable again, such as
        // INVITE_REDEEM_SUCCESS, INVITE_REGISTER_SUCCESS and both REQUEST_CODE_SETUP errors, stay
        // non-cancelable.
        setCancelable(false);
        FragmentActivity context = requireActivity();
        ViewGroup injectedTokenRow = (ViewGroup) root.findViewById(2131362400);
        AppCompatImageView icon = (AppCompatImageView) root.findViewById(2131362181);
        TextView content = (AppCompatTextView) root.findViewById(2131362648);
        AppCompatTextView message = (AppCompatTextView) root.findViewById(2131362594);
        AppCompatTextView secondaryButton = (AppCompatTextView) root.findViewById(2131362005);

        // 0 is View.VISIBLE. The secondary button starts visible with a default listener, and
        // variants either replace the listener or hide the button with GONE.
        if (secondaryButton != null) secondaryButton.setVisibility(0);
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(new ViewClickListener(this, 10));
        }
        // Re-enables the primary button in case a prior state disabled it while showing progress.
        applyCta.setEnabled(true);

        // Java's string switch throws on null, so the null check has to come before it.
        if (type != null) {
            switch (type) {
                case "INVITE_REDEEM_SUCCESS":
                    ShareInviteFragment fragment = this;
                    fragment.getAnalytics().logEvent("friend_success_screen_shown", null);
                    // The result is discarded. The call only forces the lazy credentials view
                    // model to resolve before the config is read.
                    getSessionToken();
                    // Takes the current value of the remote config flow once. Later emissions do
                    // not update an already bound sheet.
                    ShareInviteTexts config = (ShareInviteTexts) RemoteConfigLoader.configFlow.getValue();
                    ShareInviteText text = config.acceptSucceededSheet;
                    injectedTokenRow.setBackgroundResource(2131231366);
                    icon.setImageResource(2131231363);
                    // Tablets prefer the tablet title and fall back to the regular one
                    String titleText = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                            ? (text != null ? text.titleTablet : null) != null
                                ? text.titleTablet
                                : text != null ? text.title : null
                            : text != null ? text.title : null;
                    content.setText(Html.fromHtml(titleText == null ? "" : titleText, 0));
                    message.setText(Html.fromHtml(text != null && text.message != null ? text.message : "", 0));
                    // hideProgress removes any progress drawable and sets the button's text to the
                    // given label. A null label comes through when the config has no
                    // primaryAction.
                    DrawableButtonExtensionsKt.hideProgress(applyCta, text != null ? text.primaryAction : null);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099783));
                    secondaryButton.setText(text != null ? text.secondaryAction : null);
                    applyCta.setOnClickListener(new ViewClickListener(fragment, 14));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment, 15));
                    break;

                case "INVITE_CONNECT_NOT_AUTHORIZED":
                    ShareInviteFragment fragment1 = this;
                    // Redundant with the default at the top, but it keeps each connect variant
                    // explicit about being non-cancelable.
                    setCancelable(false);
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231359);
                    content.setText(Html.fromHtml(getString(2132017743), 0));
                    message.setText(Html.fromHtml(getString(2132017742), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017740);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    secondaryButton.setText(getString(2132017741));
                    applyCta.setOnClickListener(new ViewClickListener(fragment1, 1));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment1, 3));
                    break;

                case "INVITE_CONNECT_EXPIRED":
                    ShareInviteFragment fragment2 = this;
                    setCancelable(false);
                    injectedTokenRow.setBackgroundResource(2131231357);
                    icon.setImageResource(2131231358);
                    content.setText(Html.fromHtml(getString(2132017739), 0));
                    message.setText(Html.fromHtml(getString(2132017738), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017736);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099781));
                    secondaryButton.setText(getString(2132017737));
                    applyCta.setOnClickListener(new ViewClickListener(fragment2, 4));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment2, 5));
                    break;

                case "INVITE_CONNECT_FORCE_RETRY":
                    ShareInviteFragment fragment3 = this;
                    setCancelable(false);
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231359);
                    content.setText(Html.fromHtml(getString(2132017751), 0));
                    message.setText(Html.fromHtml(getString(2132017750), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017748);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    secondaryButton.setText(getString(2132017749));
                    applyCta.setOnClickListener(new ViewClickListener(fragment3, 22));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment3, 0));
                    break;

                case "INVITE_CONNECT_FORCE":
                    ShareInviteFragment fragment4 = this;
                    setCancelable(false);
                    injectedTokenRow.setBackgroundResource(2131231357);
                    icon.setImageResource(2131231358);
                    content.setText(Html.fromHtml(getString(2132017747), 0));
                    message.setText(Html.fromHtml(getString(2132017746), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017744);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099781));
                    secondaryButton.setText(getString(2132017745));
                    applyCta.setOnClickListener(new ViewClickListener(fragment4, 21));
                    // Unlike the other variants, the secondary action here receives the root view
                    // and the primary button, so it can change this same sheet in place.
                    secondaryButton.setOnClickListener(new ActionClickListener(fragment4, root, applyCta, 4));
                    break;

                case "INVITE_CONNECT_SOFT":
                    ShareInviteFragment fragment5 = this;
                    // Only the soft connect variant, the invite send and receive variants, the
                    // active-subscription variant and the general redeem error can be dismissed by
                    // the user.
                    setCancelable(true);
                    injectedTokenRow.setBackgroundResource(2131231357);
                    icon.setImageResource(2131231358);
                    content.setText(Html.fromHtml(getString(2132017771), 0));
                    message.setText(Html.fromHtml(getString(2132017770), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017768);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099781));
                    // No secondary listener is set for this variant, so the default listener
                    // installed at the top stays active.
                    secondaryButton.setText(getString(2132017769));
                    applyCta.setOnClickListener(new ViewClickListener(fragment5, 20));
                    break;

                case "INVITE_SEND":
                    ShareInviteFragment fragment6 = this;
                    // Two analytics events fire every time this variant is bound, including when
                    // the view is recreated.
                    fragment6.getAnalytics().logEvent("friend_home_banner_tapped", null);
                    fragment6.getAnalytics().logEvent("friend_share_sheet_shown", null);
                    getSessionToken();
                    // Unlike the redeem-success case, the config object itself is dereferenced
                    // without a null check. Only the sheet inside it is checked.
                    ShareInviteText shareInviteSheet = ((ShareInviteTexts) RemoteConfigLoader.configFlow.getValue()).shareInviteSheet;
                    setCancelable(true);
                    injectedTokenRow.setBackgroundResource(2131231357);
                    icon.setImageResource(2131231368);
                    // The button label is set before the title here, but the order does not matter
                    // since each setter touches a different view.
                    DrawableButtonExtensionsKt.hideProgress(applyCta, shareInviteSheet != null ? shareInviteSheet.primaryAction : null);
                    String sendTitle = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                            ? (shareInviteSheet != null ? shareInviteSheet.titleTablet : null) != null
                                ? shareInviteSheet.titleTablet
                                : shareInviteSheet != null ? shareInviteSheet.title : null
                            : shareInviteSheet != null ? shareInviteSheet.title : null;
                    content.setText(Html.fromHtml(sendTitle == null ? "" : sendTitle, 0));
                    message.setText(Html.fromHtml(shareInviteSheet != null && shareInviteSheet.message != null ? shareInviteSheet.message : "", 0));
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099781));
                    secondaryButton.setText(shareInviteSheet != null ? shareInviteSheet.secondaryAction : null);
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment6, 2));
                    // getDialog may be null if bindBanner runs before the dialog exists. In that
                    // case no cancel listener is registered. Because this variant is cancelable, a
                    // back press or outside tap invokes the listener.
                    Dialog d1 = getDialog();
                    if (d1 != null) d1.setOnCancelListener(new DialogCancelListener(fragment6, 0));
                    // The activity is passed in along with the fragment, so the primary action can
                    // use an activity context.
                    applyCta.setOnClickListener(new ButtonClickListener(fragment6, context, 1));
                    break;

                case "INVITE_RECEIVE":
                    ShareInviteFragment fragment7 = this;
                    fragment7.getAnalytics().logEvent("friend_news_sheet_shown", null);
                    getSessionToken();
                    ShareInviteText acceptSheet = ((ShareInviteTexts) RemoteConfigLoader.configFlow.getValue()).acceptInviteSheet;
                    setCancelable(true);
                    injectedTokenRow.setBackgroundResource(2131231357);
                    icon.setImageResource(2131231362);
                    // Uses the same tablet-title rule as the other config-driven variants: at
                    // least 600dp with a titleTablet picks it, and otherwise title is used.
                    String acceptTitle = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                            ? (acceptSheet != null ? acceptSheet.titleTablet : null) != null
                                ? acceptSheet.titleTablet
                                : acceptSheet != null ? acceptSheet.title : null
                            : acceptSheet != null ? acceptSheet.title : null;
                    content.setText(Html.fromHtml(acceptTitle == null ? "" : acceptTitle, 0));
                    message.setText(Html.fromHtml(acceptSheet != null && acceptSheet.message != null ? acceptSheet.message : "", 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, acceptSheet != null ? acceptSheet.primaryAction : null);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099781));
                    secondaryButton.setText(acceptSheet != null ? acceptSheet.secondaryAction : null);
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment7, 12));
                    Dialog d2 = getDialog();
                    if (d2 != null) d2.setOnCancelListener(new DialogCancelListener(fragment7, 1));
                    // Receives the primary button itself, so the click handler can update that
                    // button, for example to show progress.
                    applyCta.setOnClickListener(new ButtonClickListener(fragment7, applyCta, 2));
                    break;

                case "INVITE_RECEIVE_ACTIVE_SUB":
                    ShareInviteFragment fragment8 = this;
                    setCancelable(true);
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231365);
                    content.setText(Html.fromHtml(getString(2132017754), 0));
                    message.setText(Html.fromHtml(getString(2132017753), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017752);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    applyCta.setOnClickListener(new ViewClickListener(fragment8, 13));
                    // 8 is View.GONE, so the secondary button takes no space and the primary
                    // button stands alone.
                    if (secondaryButton != null) secondaryButton.setVisibility(8);
                    break;

                case "INVITE_REGISTER_SUCCESS":
                    ShareInviteFragment fragment9 = this;
                    injectedTokenRow.setBackgroundResource(2131231357);
                    icon.setImageResource(2131231367);
                    content.setText(Html.fromHtml(getString(2132017766), 0));
                    message.setText(Html.fromHtml(getString(2132017765), 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017763);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099781));
                    applyCta.setOnClickListener(new ViewClickListener(fragment9, 16));
                    secondaryButton.setText(getString(2132017764));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment9, 17));
                    break;

                case "INVITE_REDEEM_ERROR_GENERAL":
                    ShareInviteFragment fragment10 = this;
                    setCancelable(true);
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231365);
                    // A caller-supplied title or message wins over the resource string. The call
                    // from onCreateView passes the "message" argument as defaultMessage.
                    String errorTitle = defaultTitle != null ? defaultTitle : getString(2132017759);
                    content.setText(Html.fromHtml(errorTitle, 0));
                    String errorMsg = defaultMessage != null ? defaultMessage : getString(2132017758);
                    message.setText(Html.fromHtml(errorMsg, 0));
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    // On screens of at least 600dp the sheet offers a single action and hides the
                    // secondary button. Smaller screens get a different primary label plus a
                    // secondary label, but they keep the default secondary listener.
                    if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                        DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017756);
                        applyCta.setOnClickListener(new ViewClickListener(fragment10, 18));
                        if (secondaryButton != null) secondaryButton.setVisibility(8);
                    } else {
                        DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017755);
                        secondaryButton.setText(getString(2132017757));
                        applyCta.setOnClickListener(new ViewClickListener(fragment10, 19));
                    }
                    break;

                case "AUTHORIZE_RESTART_FLOW":
                    ShareInviteFragment fragment11 = this;
                    setCancelable(false);
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231365);
                    // Shares its title resource with the general redeem error but uses its own
                    // message resource, and it stays non-cancelable.
                    String restartTitle = defaultTitle != null ? defaultTitle : getString(2132017759);
                    content.setText(Html.fromHtml(restartTitle, 0));
                    String restartMsg = defaultMessage != null ? defaultMessage : getString(2132017187);
                    message.setText(Html.fromHtml(restartMsg, 0));
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017756);
                    applyCta.setOnClickListener(new ViewClickListener(fragment11, 11));
                    if (secondaryButton != null) secondaryButton.setVisibility(8);
                    break;

                case "REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR":
                    ShareInviteFragment fragment12 = this;
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231365);
                    // The email and phone setup errors share their title, primary and secondary
                    // labels. They differ only in the message resource and the listener selectors.
                    String emailTitle = defaultTitle != null ? defaultTitle : getString(2132017700);
                    content.setText(Html.fromHtml(emailTitle, 0));
                    String emailMsg = defaultMessage != null ? defaultMessage : getString(2132017696);
                    message.setText(Html.fromHtml(emailMsg, 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017698);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    applyCta.setOnClickListener(new ViewClickListener(fragment12, 6));
                    secondaryButton.setText(getString(2132017699));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment12, 7));
                    break;

                case "REQUEST_CODE_SETUP_ACCOUNT_PHONE_ERROR":
                    ShareInviteFragment fragment13 = this;
                    injectedTokenRow.setBackgroundResource(2131231364);
                    icon.setImageResource(2131231365);
                    String phoneTitle = defaultTitle != null ? defaultTitle : getString(2132017700);
                    content.setText(Html.fromHtml(phoneTitle, 0));
                    String phoneMsg = defaultMessage != null ? defaultMessage : getString(2132017697);
                    message.setText(Html.fromHtml(phoneMsg, 0));
                    DrawableButtonExtensionsKt.hideProgress(applyCta, 2132017698);
                    applyCta.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131099782));
                    applyCta.setOnClickListener(new ViewClickListener(fragment13, 8));
                    secondaryButton.setText(getString(2132017699));
                    secondaryButton.setOnClickListener(new ViewClickListener(fragment13, 9));
                    break;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The show listener is attached here because by this point the dialog exists. In
        // onCreateView it might not yet.
        Dialog d = getDialog();
        if (d != null) {
            d.setOnShowListener(new DialogOnShowListener(5));
        }
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless the get-context flag set hasBaseContext, which keeps
        // the wrapper available as before.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Builds the Hilt wrapper only once per fragment instance. Later calls keep the first wrapper
     * and the flag value read then.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper pointing at the
        // old one, so the state check fails in that case. A first attach, with no wrapper yet,
        // always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the Hilt wrapper as its context, so views inflated in
        // onCreateView resolve their context through this fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated view models are created through Hilt, with
        // the default factory used for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs from both onAttach overloads, and the injected flag stops a second Analytics. The
     * application context is used so Analytics does not hold the activity.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            this.analytics = new Analytics(((ActivityComponent.Fragments) generatedComponent()).activityComponent.activity.getApplicationContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists, and the locked check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    FragmentComponentManager component = new FragmentComponentManager(this);
                    this.componentManager = component;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Dismisses the sheet first, then asks the NavController to pop to the current destination
     * without removing it. A false result returns right away.
     */
    public final void navigateBack() {
        dismiss();
        try {
            NavController navController = NavHostFragment.findNavController(this);
            int topDestId = navController.getCurrentDestination().getId();
            NavController backStack = navController;
            if (!backStack.popBackStack(topDestId, false, false)) return;
        } catch (Exception e) {
            ComponentActivity activity = getActivity();
            OnBackPressedDispatcher errorLogger = activity != null ? activity.getOnBackPressedDispatcher() : null;
            if (errorLogger != null) {
                errorLogger.onBackPressed();
            }
        }
    }

    /**
     * Called before onAttach, the field is still null and a Kotlin uninitialized-property
     * exception is thrown. The trailing throw only satisfies the compiler.
     */
    public final Analytics getAnalytics() {
        Analytics analytics = this.analytics;
        if (analytics != null) return analytics;
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    /**
     * Each call returns the same view model once it is resolved. The first call must happen after
     * the fragment is attached, because its producers depend on the fragment.
     */
    public final CredentialsViewModel getSessionToken() {
        return (CredentialsViewModel) this.sessionToken.getValue();
    }

    public final SessionManager getActionsStack() {
        return (SessionManager) this.actionsStack.getValue();
    }
}
