/*
 * Adapts many unrelated flow collections into one FlowCollector: emit switches on kind, casts
 * target and the emitted value to the types that branch expects, and then updates views, shows
 * dialogs, navigates, schedules work or triggers refreshes. Kinds 0 to 12 each have a branch, and
 * every other kind reaches the default, which treats target as a channel list delegate. Kinds 2
 * and 5 can pass on COROUTINE_SUSPENDED from a nested suspend call; every other branch that
 * completes returns Unit.INSTANCE, while kinds 1, 3 and 4 throw NoWhenBranchMatchedException on an
 * unknown state. Both fields are final, so an instance keeps one behavior for its whole life.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import tv.torrovo.downloads.SettingsDownloadsFragment;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.billing.google.PurchaseAckWorker;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.menu.fragment.AccountInfoFragment;
import tv.evrodor.kartinatv.menu.fragment.SettingsFragment;
import tv.evrodor.kartinatv.setup.account.fragment.RequestCodeSetupAccountFragment;
import tv.evrodor.kartinatv.tv.fragment.EpgPlaylistSearchFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.navigation.NavController;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

/**
 * One FlowCollector whose j behavior is picked by kind. target and obj are cast to a different type for each
 * kind, so a mismatch throws ClassCastException. Most branches return rp4.a; cases 2 and 5 may
 * return COROUTINE_SUSPENDED instead.
 */
public final class CoroutineAction implements FlowCollector {
    /**
     * Selects the emit branch; any value outside 0 to 12, negatives included, lands in the default
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type is checked only by the casts inside
     * emit, so a wrong pairing fails on the first emission rather than here.
     */
    public final Object target;

    /**
     * Stores both values without any check; the kind and target must already agree.
     */
    public CoroutineAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation ca) {
        // text and result are scratch values, used by kind 0 for the name fallback and by kinds 1,
        // 3 and 4 to hold their Unit return.
        int kind = this.kind;
        String text = null;
        Object result = null;
        switch (kind) {
            case 0: {
                // Casting a null emission succeeds, so the null check below is what guards the
                // view updates.
                AccountInfo info = (AccountInfo) obj;
                // A null info leaves every view unchanged.
                if (info != null) {
                    // The fragment's binding field is re-read before each view is set instead of
                    // being held once.
                    AccountInfoBinding binding = ((AccountInfoFragment) target).binding;
                    ((AppCompatTextView) binding.accountNumberView).setText(String.valueOf(info.accountNumber));
                    binding = ((AccountInfoFragment) target).binding;
                    final TextView nameView = (AppCompatTextView) binding.nameView;
                    // name itself must be non-null, since length() on a null name would throw
                    // NullPointerException.
                    String name = info.name;
                    // An empty name is shown as "-".
                    if (name.length() > 0) {
                        text = name;
                        result = text;
                    }
                    // result can still be null here only when name was empty, because it starts as
                    // null and is set only in the non-empty branch.
                    if (result == null) {
                        text = "-";
                        result = text;
                    }
                    nameView.setText(text);
                    binding = ((AccountInfoFragment) target).binding;
                    ((AppCompatTextView) binding.planView).setText(info.plan.title);
                    binding = ((AccountInfoFragment) target).binding;
                    final TextView expirationView = (AppCompatTextView) binding.expirationView;
                    long expiration = info.expiration;
                    // The month name follows the device's default locale.
                    Locale locale = Locale.getDefault();
                    // A new formatter is built on every emission with the "dd MMMM yyyy" pattern.
                    // Example: an expiration of 86400 seconds becomes a Date of 86400000 ms before
                    // formatting.
                    DateFormat format = new SimpleDateFormat("dd MMMM yyyy", locale);
                    ServerTime serverTime = UiUtils.serverTime;
                    // expiration is given in seconds
                    expirationView.setText(format.format(new Date(expiration * 1000L)));
                    // Shows the current server's position in ServerConfig.servers, or "# -1" when
                    // it is not listed.
                    binding = ((AccountInfoFragment) target).binding;
                    ((AppCompatTextView) binding.serverView).setText("# " + ServerConfig.servers.indexOf(ServerConfig.current));
                }
                // Returned whether or not info was null.
                return Unit.INSTANCE;
            }

            case 1: {
                // The event carries the result handled below, a millisecond timestamp used to
                // judge freshness and the finished flag checked at the end.
                final AuthEvent event = (AuthEvent) obj;
                final FragmentViewDelegate delegate = (FragmentViewDelegate) target;
                final AuthViewModel viewModel = (AuthViewModel) delegate.viewModel;
                final Fragment fragment = delegate.fragment;
                // getActivity returns null for a detached fragment, which fails the instanceof
                // test and so skips all handling.
                final ab host = fragment.getActivity();
                MainActivity mainActivity;
                // Does nothing unless the fragment's host is MainActivity; a finished event then
                // also leaves authorizing and the screen state as they were.
                if (host instanceof MainActivity) {
                    mainActivity = (MainActivity) host;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    final AuthResult authResult = event.result;
                    // The labeled block lets the renewal-dialog path leave early and still reach
                    // the finished check placed after the block.
                    handled: {
                        // Success restores the main content, replaces queued work, navigates to
                        // the menu, stores "logged_in" and handles the activity's launch intent.
                        if (authResult instanceof AuthSuccess) {
                            // The activity's delegate is cast to MainActivityDelegate; its
                            // binding, activity, navigation holder and view model drive every step
                            // of the success path.
                            final MainActivityDelegate main = (MainActivityDelegate) mainActivity.delegate();
                            final MainBinding mainBinding = main.binding;
                            // Throws NullPointerException before any success step runs if the
                            // binding is null.
                            mainBinding.getClass();
                            mainBinding.contentView.B();
                            final MainActivity activity = main.activity;
                            activity.getWindow().setNavigationBarColor(activity.getColor(2131099683));
                            p15 workManager = p15.b(AppUtils.context());
                            workManager.getClass();
                            final z7 executor = (z7) workManager.b.x;
                            final kb tracer = (kb) workManager.d.r;
                            tracer.getClass();
                            // The cancel-all step is submitted before the PurchaseAckWorker
                            // request is enqueued.
                            vd1.q(executor, "CancelAllWork", tracer, new fx(workManager, 0));
                            // The enqueued request is built from a ca1 wrapping
                            // PurchaseAckWorker.class.
                            workManager.a(new ca1(PurchaseAckWorker.class).i());
                            // Navigation uses an argument bundle built from zero pairs.
                            final MutableLiveData navHolder = main.navController;
                            // Each navigation step is skipped when the holder or its d() result is
                            // null.
                            if (navHolder != null) {
                                final NavController navController = (NavController) navHolder.getValue();
                                if (navController != null) {
                                    navController.c(R.id.action_global_menuFragment, im.c(Arrays.copyOf(new Pair[0], 0)), null);
                                }
                            }
                            // The holder is read again rather than reused, so each of the two
                            // navigation steps checks for null on its own.
                            final MutableLiveData navHolder2 = main.navController;
                            if (navHolder2 != null) {
                                final NavController navController = (NavController) navHolder2.getValue();
                                if (navController != null) {
                                    navController.b.g().x.h(R.id.menuFragment);
                                }
                            }
                            final PlayerViewModel model = main.viewModel;
                            // The flag is written to saved state before the io job launches in the
                            // view model's scope.
                            model.savedState.d(Boolean.TRUE, "logged_in");
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatchers.io, CoroutineStart.DEFAULT, new ViewModelJob(model, null, 0));
                            // The activity's current launch intent is handled after navigation,
                            // and the lifecycle-scoped job is launched last.
                            main.handleIntent(activity.getIntent());
                            BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelegateJob(0, null, main));
                        } else if (authResult instanceof AuthError) {
                            final AuthError error = (AuthError) authResult;
                            // Field errors are applied on every AuthError, even when the message
                            // dialog below is skipped as stale.
                            delegate.applyErrors(error.loginError, error.passwordError);
                            final String message = error.message;
                            // only show the message for a fresh event
                            if (message != null && System.currentTimeMillis() - event.timestamp < 2000L) {
                                // The previous dialog kept in payload is dismissed and replaced,
                                // so payload points at the newest one.
                                final ac dialog = (r8) delegate.payload;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // The host was already checked as a MainActivity, so
                                // requireActivity returns it here.
                                final Context context = fragment.requireActivity();
                                final ba0 themed = new ba0(context, 2132082691);
                                final q8 builder = new q8(themed);
                                final m8 params = builder.a;
                                // The dialog gets the error message and a single button labelled
                                // from a string resource, handled by DialogButtonListener(0).
                                params.f = message;
                                final String string = context.getString(2132017642);
                                final DialogButtonListener listener = new DialogButtonListener(0);
                                params.g = string;
                                params.h = listener;
                                // payload is replaced before show, so a later event can dismiss
                                // this dialog.
                                final Dialog dialog2 = builder.create();
                                delegate.payload = dialog2;
                                if (dialog2 != null) {
                                    dialog2.show();
                                }
                            }
                        } else if (authResult instanceof AuthExpired) {
                            // Like AuthError, the expired result first applies its login and
                            // password field errors.
                            final AuthExpired expired = (AuthExpired) authResult;
                            delegate.applyErrors(expired.loginError, expired.passwordError);
                            final SharedPreferences prefs = viewModel.prefs;
                            // Both values default to 0, and a 0 in either goes straight to the
                            // plain expiry dialog below.
                            final long lastLogin = prefs.getLong("latest_logged_in", 0L);
                            final long expiration = prefs.getLong("account_expiration_date", 0L);
                            final long currentTimeMillis = System.currentTimeMillis();
                            // Example: now = 1,000,000,000,000 ms, expiration = 1,100,000,000 s
                            // (1,100,000,000,000 ms) and lastLogin = now minus 864,000,000 ms (10
                            // days) passes when products is non-empty; a lastLogin 22 days back,
                            // 1,900,800,000 ms, exceeds 1,814,400,000 and falls to the plain
                            // dialog.
                            if (expiration > 0L && lastLogin > 0L) {
                                // expiration is in seconds and scaled to ms; 1814400000 ms is 21 ×
                                // 86400000 ms. A lastLogin later than now also falls through to
                                // the plain dialog.
                                ServerTime serverTime = UiUtils.serverTime;
                                // still valid, logged in within the last 21 days and purchases available
                                if (currentTimeMillis < expiration * 1000L && lastLogin <= currentTimeMillis
                                        && currentTimeMillis <= lastLogin + 1814400000L && !viewModel.billing.state.products.isEmpty()) {
                                    // Any dialog still held in payload is dismissed first, as on
                                    // the error path.
                                    final ac dialog3 = (r8) delegate.payload;
                                    if (dialog3 != null) {
                                        dialog3.dismiss();
                                    }
                                    final ab activity = fragment.requireActivity();
                                    final ba0 themed = new ba0(activity, 2132082691);
                                    final q8 builder = new q8(themed);
                                    final m8 params = builder.a;
                                    // This renewal dialog has a title, a message and two buttons,
                                    // each handled by an ActivityDialogListener on the activity
                                    // with argument 0 or 1.
                                    builder.b(2132017727);
                                    params.f = params.a.getText(2132017725);
                                    final String string2 = activity.getString(2132017843);
                                    final ActivityDialogListener moreListener = new ActivityDialogListener(activity, 0);
                                    params.g = string2;
                                    params.h = moreListener;
                                    final String string3 = activity.getString(2132017625);
                                    final ActivityDialogListener okListener = new ActivityDialogListener(activity, 1);
                                    params.i = string3;
                                    params.j = okListener;
                                    // Stored in payload before show, matching the other dialog
                                    // paths.
                                    final Dialog dialog4 = builder.create();
                                    delegate.payload = dialog4;
                                    if (dialog4 != null) {
                                        dialog4.show();
                                    }
                                    // Skips the plain expiry dialog but still reaches the finished
                                    // check below.
                                    break handled;
                                }
                            }
                            // Reached when either stored value is 0 or any renewal condition
                            // fails.
                            final ac dialog5 = (r8) delegate.payload;
                            if (dialog5 != null) {
                                dialog5.dismiss();
                            }
                            final Context context = fragment.requireActivity();
                            final ba0 themed = new ba0(context, 2132082691);
                            final q8 builder = new q8(themed);
                            final m8 params = builder.a;
                            builder.b(2132017727);
                            params.f = params.a.getText(2132017726);
                            final String string4 = context.getString(2132017642);
                            final DialogButtonListener listener = new DialogButtonListener(1);
                            params.g = string4;
                            params.h = listener;
                            // Only this plain expiry dialog also sets params.k, to a
                            // ContextDismissListener on the context.
                            params.k = new ContextDismissListener(2, context);
                            final Dialog dialog6 = builder.create();
                            delegate.payload = dialog6;
                            if (dialog6 != null) {
                                dialog6.show();
                            }
                        } else {
                            // Any other result type calls se1.h() and returns null, skipping the
                            // finished check.
                            if (!(authResult instanceof AuthLoading)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Any result not among the four handled types throws
                            // NoWhenBranchMatchedException above, so neither this code nor the
                            // finished check runs.
                            final boolean loading = ((AuthLoading) authResult).loading;
                            // 0 and 8 are View.VISIBLE and View.GONE, so the progress view shows
                            // only while loading is true.
                            delegate.authViews().progress.setVisibility(loading ? 0 : 8);
                            // The content view is given ViewCallback(3) only when loading starts;
                            // loading false just hides progress.
                            if (loading) {
                                ViewHelpers.runOnView(delegate.authViews().content, new ViewCallback(3));
                            }
                        }
                    }
                    // Runs for every handled result type, including after the early break above.
                    if (event.finished) {
                        // authorizing is cleared before the screen returns to IDLE, after success,
                        // error, expiry and loading alike.
                        viewModel.authorizing = false;
                        delegate.setScreenState(AuthScreen.IDLE);
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }

            case 2: {
                // The emitted Unit only triggers the check; its value is not used.
                Unit unit = (Unit) obj;
                Object value = Unit.INSTANCE;
                final EventSource source = (EventSource) target;
                // Refreshes unless the state is a j41. The refresh result itself is dropped: only
                // COROUTINE_SUSPENDED is passed on, anything else becomes rp4.a.
                if (!(source.state.b() instanceof j41)) {
                    // The continuation is passed on, so if refresh suspends, this emit suspends
                    // with it and the collector resumes when refresh finishes.
                    final Object suspended = source.refresh(true, ca);
                    if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        value = suspended;
                    }
                }
                // Example: a state that is a j41 returns Unit without refreshing; otherwise a
                // refresh that completes at once also returns Unit.
                return value;
            }

            case 3: {
                // The state value decides which deferred update runs on the fragment's list.
                final EpgPlaylistSearchFragment fragment = (EpgPlaylistSearchFragment) target;
                final SearchState state = (SearchState) obj;
                // Every list update goes through UiUtils.runAfterLayout; a SearchQuery also sets
                // the header title at once. Any other state calls se1.h() and returns null.
                if (state instanceof SearchEmpty) {
                    // SearchEmpty and SearchLoading differ only in the EpgSearchUpdate argument, 0
                    // or 1.
                    UiUtils.runAfterLayout((DimensionRecyclerView) fragment.binding.list, new EpgSearchUpdate(fragment, 0));
                } else if (state instanceof SearchLoading) {
                    UiUtils.runAfterLayout((DimensionRecyclerView) fragment.binding.list, new EpgSearchUpdate(fragment, 1));
                } else {
                    if (!(state instanceof SearchQuery)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((AppCompatTextView) ((IncludedHeaderBinding) fragment.binding.header).titleView).setText(((SearchQuery) state).query);
                    // The header title is set at once, before this deferred list update, which
                    // receives the query state.
                    UiUtils.runAfterLayout((DimensionRecyclerView) fragment.binding.list, new SearchQueryUpdate(fragment, 0, state));
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 4: {
                // Here target is the header binding itself, and its recyclerView is the list that
                // waits for layout.
                final IncludedHeaderBinding includedHeaderBinding = (IncludedHeaderBinding) target;
                final DimensionRecyclerView dmzRecyclerView = (DimensionRecyclerView) includedHeaderBinding.recyclerView;
                final SearchState state = (SearchState) obj;
                // Same as kind 3 but acting on a header binding and its list, with no title
                // update.
                if (state instanceof SearchEmpty) {
                    UiUtils.runAfterLayout(dmzRecyclerView, new HeaderSearchUpdate(includedHeaderBinding, 0));
                } else if (state instanceof SearchLoading) {
                    UiUtils.runAfterLayout(dmzRecyclerView, new HeaderSearchUpdate(includedHeaderBinding, 1));
                } else {
                    if (!(state instanceof SearchQuery)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The query state is passed with argument 1, where kind 3 passes 0 with the
                    // fragment.
                    UiUtils.runAfterLayout(dmzRecyclerView, new SearchQueryUpdate(includedHeaderBinding, 1, state));
                }
                result = Unit.INSTANCE;
                return result;
            }

            case 5: {
                final Object unit = Unit.INSTANCE;
                // The emitted value is handed to the FlowJob, which runs in the collector's own
                // context.
                final ContextCollector collector = (ContextCollector) target;
                // Runs the job in the collector's context; any result other than
                // COROUTINE_SUSPENDED becomes rp4.a.
                Object outcome = BuildersKt.withContext(collector.context, new FlowJob(collector, obj, null, 24), ca);
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (outcome != suspended) {
                    outcome = unit;
                }
                // Returns COROUTINE_SUSPENDED when withContext suspends, so emit suspends too; any
                // completed outcome is reported as Unit.
                return outcome == suspended ? outcome : unit;
            }

            case 6: {
                // The list itself is not read; only d() runs.
                List list = (List) obj;
                ((ListUpdater) target).d();
                return Unit.INSTANCE;
            }

            case 7: {
                final FragmentViewDelegate delegate = (FragmentViewDelegate) target;
                // The same delegate type serves kind 1, where payload holds a dialog; for kind 7
                // payload must hold a ShareInviteText or null, or the cast throws.
                final ShareInviteText invite = (ShareInviteText) delegate.payload;
                final InviteCounter counter = (InviteCounter) obj;
                // A null counter leaves the views untouched. A missing invite or template gives
                // empty description text.
                if (counter != null) {
                    // Without an invite the title view is set to null text.
                    delegate.inviteViews().titleView.setText(invite != null ? invite.title : null);
                    String template;
                    String description;
                    // Every literal "%s" in the template is replaced, matched case-sensitively.
                    // Example: "Get %s more" with limit 10 and used 3 becomes "Get 7 more".
                    if (invite != null && (template = invite.template) != null) {
                        // Remaining invites never go below zero: limit 10, used 3 gives 7; limit
                        // 5, used 7 gives 0.
                        description = StringsKt.replace(template, "%s", String.valueOf(Math.max(0L, counter.limit - counter.used)), false);
                    } else {
                        description = null;
                    }
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY; a null description is shown as an
                    // empty string.
                    delegate.inviteViews().descriptionView.setText(Html.fromHtml(description == null ? "" : description, 0));
                    if (invite != null) {
                        final Iterable items = invite.items;
                        if (items != null) {
                            int index = 0;
                            // Only the first three promo items are shown; later ones are skipped,
                            // and a null title or text shows as empty.
                            for (Object item : items) {
                                int next = index + 1;
                                // index becomes negative only if the count wraps past
                                // Integer.MAX_VALUE, and that case ends in q30.E() and a throw.
                                if (index < 0) {
                                    q30.E();
                                    throw null;
                                }
                                final ShareInviteTextPromoItem promo = (ShareInviteTextPromoItem) item;
                                // index picks the slot pair: 0 fills promo1, 1 fills promo2, 2
                                // fills promo3.
                                if (index == 0) {
                                    final TextView titleView = delegate.inviteViews().promo1Title;
                                    String title = promo.title;
                                    if (title == null) {
                                        title = "";
                                    }
                                    titleView.setText(Html.fromHtml(title, 0));
                                    final TextView textView = delegate.inviteViews().promo1Text;
                                    String body = promo.text;
                                    if (body == null) {
                                        body = "";
                                    }
                                    textView.setText(Html.fromHtml(body, 0));
                                } else if (index == 1) {
                                    final TextView titleView = delegate.inviteViews().promo2Title;
                                    String title = promo.title;
                                    if (title == null) {
                                        title = "";
                                    }
                                    titleView.setText(Html.fromHtml(title, 0));
                                    final TextView textView = delegate.inviteViews().promo2Text;
                                    String body = promo.text;
                                    if (body == null) {
                                        body = "";
                                    }
                                    textView.setText(Html.fromHtml(body, 0));
                                } else if (index == 2) {
                                    final TextView titleView = delegate.inviteViews().promo3Title;
                                    String title = promo.title;
                                    if (title == null) {
                                        title = "";
                                    }
                                    titleView.setText(Html.fromHtml(title, 0));
                                    final TextView textView = delegate.inviteViews().promo3Text;
                                    String body = promo.text;
                                    if (body == null) {
                                        body = "";
                                    }
                                    textView.setText(Html.fromHtml(body, 0));
                                }
                                index = next;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 8: {
                // target must be the request-code setup fragment, whose input field and continue
                // button are read below.
                final RequestCodeSetupAccountFragment fragment = (RequestCodeSetupAccountFragment) target;
                final CodeRequestResult response = (CodeRequestResult) obj;
                // A null response changes nothing. Otherwise the button text is reset before
                // either outcome.
                if (response != null) {
                    // String.valueOf turns a null Editable into the text "null", which contains no
                    // "@" and so counts as a phone input.
                    final String input = String.valueOf(((TextInputEditText) fragment.binding.inputField).getText());
                    // Input containing "@" counts as an email, which sets both the "is_email"
                    // argument and the analytics event name.
                    final boolean isEmail = StringsKt.contains(input, "@", false);
                    // The continue button's label is reset before the response is checked, on both
                    // the success and the error path.
                    ViewHelpers.setButtonText((MaterialButton) fragment.binding.continueButton, 2132017620);
                    // Both requestId and expiresAt are needed to move on to the code screen;
                    // otherwise only an analytics event with the server message is sent.
                    if (response.requestId != null && response.expiresAt != null) {
                        // The nav controller is looked up only on the success path.
                        final NavController navController = NavHostFragment.findNavController(fragment);
                        Pair[] pairs = new Pair[2];
                        Boolean email = isEmail;
                        pairs[0] = new Pair("is_email", email);
                        pairs[1] = new Pair("input", input);
                        // Both keys are distinct, so this map holds exactly two entries and the
                        // loop below runs twice.
                        Map map = MapsKt.toMap(pairs);
                        Pair[] arguments;
                        // An empty map yields an empty argument array.
                        if (map.isEmpty()) {
                            arguments = new Pair[0];
                        } else {
                            int size = map.size();
                            ArrayList list = new ArrayList<>(size);
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                String key = (String) entry.getKey();
                                Object entryValue = entry.getValue();
                                list.add(new Pair(key, entryValue));
                            }
                            arguments = (Pair[]) list.toArray(new Pair[0]);
                        }
                        // The rebuilt pairs become the argument bundle for the code screen.
                        Bundle bundle = im.c(Arrays.copyOf(arguments, arguments.length));
                        Lazy navDefaults = ImageUrls.lazyInstance$delegate;
                        int exitAnim;
                        int popExitAnim;
                        int enterAnim;
                        int popEnterAnim;
                        // tablets use different transitions
                        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
                            // From 600 dp smallest width, exit and pop-exit share one animation,
                            // as do enter and pop-enter.
                            exitAnim = 2130771997;
                            popExitAnim = 2130771997;
                            enterAnim = 2130771996;
                            popEnterAnim = 2130771996;
                        } else {
                            // Below 600 dp smallest width, all four animations differ.
                            exitAnim = 2130772020;
                            enterAnim = 2130772019;
                            popEnterAnim = 2130772018;
                            popExitAnim = 2130772021;
                        }
                        // The options carry R.id.setupAccountFragment with true, together with the
                        // four chosen animations.
                        navController.c(R.id.action_setupAccountFragment_to_setupAccountCodeFragment, bundle, new lt2(false, false, R.id.setupAccountFragment, true, false, enterAnim, exitAnim, popEnterAnim, popExitAnim));
                    } else {
                        // The event name follows the same "@" test used for the is_email argument.
                        String eventName;
                        if (isEmail) {
                            eventName = "REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR";
                        }
                        else {
                            eventName = "REQUEST_CODE_SETUP_ACCOUNT_PHONE_ERROR";
                        }
                        ab activity = fragment.requireActivity();
                        final String message = response.message;
                        // The server message may be null and is passed on as given.
                        ViewHelpers.analytics(activity).d(new AnalyticsEvent(eventName, null, message));
                    }
                }
                return Unit.INSTANCE;
            }

            case 9: {
                // The download value is not read; every emission just refreshes the fragment.
                final Download download = (Download) obj;
                ((SettingsDownloadsFragment) target).refresh();
                return Unit.INSTANCE;
            }

            case 10: {
                // A null emission is replaced by the view model's current value before use.
                ReferrerData data = (ReferrerData) obj;
                final SettingsFragment fragment = (SettingsFragment) target;
                // With no data, the view model's current settings value is used instead.
                if (data == null) {
                    data = (ReferrerData) fragment.getViewModel().settings.getValue();
                }
                // enabled is true exactly when data is non-null after the fallback.
                boolean enabled;
                // Without any data the language and subtitle size entries stay disabled and
                // unfilled, while the link listeners and version style are set either way.
                if (data != null) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                ((AppCompatTextView) fragment.binding.languageView).setEnabled(enabled);
                ((AppCompatTextView) fragment.binding.subtitleSizeView).setEnabled(enabled);
                ((AppCompatTextView) fragment.binding.termsView).setOnClickListener(new SettingsLinkClickListener(1));
                // The terms, privacy and support listeners and the version style are applied even
                // when data is null.
                TextHelpers.applyStyle((AppCompatTextView) fragment.binding.versionView);
                ((AppCompatTextView) fragment.binding.privacyView).setOnClickListener(new SettingsLinkClickListener(0));
                ((AppCompatTextView) fragment.binding.supportView).setOnClickListener(new SettingsLinkClickListener(2));
                if (data != null) {
                    final AppCompatTextView languageView = (AppCompatTextView) fragment.binding.languageView;
                    final List options = data.languages.options;
                    // codes and titles are parallel arrays, so index i of each describes the same
                    // option, and both go to the click listener.
                    final String[] codes = new String[options.size()];
                    final String[] titles = new String[options.size()];
                    final String currentLanguage = data.languages.current;
                    int size = options.size();
                    // Each match overwrites the label. Example: codes "en" and "EN" against
                    // current "en" both match under ignoreCase, and the later title is shown.
                    for (int i = 0; i < size; i++) {
                        codes[i] = ((LanguageOption) options.get(i)).code;
                        titles[i] = ((LanguageOption) options.get(i)).title;
                        // If no option matches current, the label keeps its previous text; with
                        // several matches the last one wins.
                        if (StringsKt.equals(codes[i], currentLanguage, true)) {
                            String string = languageView.getContext().getString(2132017781);
                            languageView.setText(TextHelpers.format(string, titles[i]));
                        }
                    }
                    languageView.setOnClickListener(new LanguageClickListener(titles, codes, currentLanguage, fragment));
                    final AppCompatTextView sizeView = (AppCompatTextView) fragment.binding.subtitleSizeView;
                    final List sizes = data.subtitleSizes.options;
                    // values and labels are parallel arrays handed to the click listener.
                    final Integer[] values = new Integer[sizes.size()];
                    final String[] labels = new String[sizes.size()];
                    final int currentSize = data.subtitleSizes.current;
                    int count = sizes.size();
                    for (int i = 0; i < count; i++) {
                        ((Object[]) values)[i] = sizes.get(i);
                        // Each element is stored unchanged into the Integer array, so it must be
                        // an Integer; its label is the plain int, so 16 becomes "16".
                        labels[i] = String.valueOf(((Number) sizes.get(i)).intValue());
                        Integer sizeValue = values[i];
                        // Sizes are compared by int value; a null entry never matches.
                        if (sizeValue != null && sizeValue.intValue() == currentSize) {
                            String string = sizeView.getContext().getString(2132017784);
                            sizeView.setText(TextHelpers.format(string, labels[i]));
                        }
                    }
                    // The listener receives the current size as an int, not as an option index.
                    sizeView.setOnClickListener(new SubtitleSizeClickListener(labels, values, currentSize, fragment));
                    final AppCompatTextView serverView = (AppCompatTextView) fragment.binding.serverView;
                    // The callback refers to the fragment's onServer(String) method by name and
                    // signature.
                    final mr1 onServer = new mr1(1, fragment, SettingsFragment.class, "onServer", "onServer(Ljava/lang/String;)V", 0, 6);
                    final ArrayList urls = ServerConfig.serverUrls;
                    // urls is an ArrayList, so the capacity equals its size.
                    int capacity = CollectionsKt.collectionSizeOrDefault(urls, 10);
                    final ArrayList hosts = new ArrayList<>(capacity);
                    for (String url : (ArrayList<String>) urls) {
                        // Hosts keep the order of urls, so index i in hosts matches index i in
                        // urls.
                        Uri uri = Uri.parse(url);
                        // A URL without a host is shown as "null".
                        hosts.add(String.valueOf(uri.getHost()));
                    }
                    String currentServer = ServerConfig.current;
                    // ServerConfig.current must be one of serverUrls, since its index is used to
                    // read hosts.
                    int indexOf = urls.indexOf(ServerConfig.current);
                    // Example: with three URLs and current equal to the second, indexOf gives 1
                    // and the second host is shown; a current not in the list gives -1 and
                    // hosts.get throws IndexOutOfBoundsException.
                    String string = serverView.getContext().getString(2132017722);
                    serverView.setText(TextHelpers.format(string, (String) hosts.get(indexOf)));
                    // The listener gets hosts and urls in matching order, together with the
                    // onServer callback.
                    serverView.setOnClickListener(new ServerClickListener(hosts, urls, onServer, 0));
                }
                return Unit.INSTANCE;
            }

            case 11: {
                // Unboxing a null emission throws NullPointerException; true shows the first
                // drawable and false the second.
                boolean booleanValue = (Boolean) obj;
                ((AppCompatImageView) target).setImageResource(booleanValue ? 2131231087 : 2131231079);
                return Unit.INSTANCE;
            }

            case 12: {
                // The map is not read; every emission just calls d().
                HashMap map = (HashMap) obj;
                ((MapUpdater) target).d();
                return Unit.INSTANCE;
            }

            default: {
                final List list = (List) obj;
                final ChannelListDelegate delegate = (ChannelListDelegate) target;
                // The refresh spinner is stopped before d() runs; the list is not read.
                delegate.binding().swipeRefresh.setRefreshing(false);
                // Runs only after the spinner is stopped, whatever the list holds.
                delegate.d();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * scope is not stored; only kind and target are kept.
     */
    public CoroutineAction(CoroutineScope scope, Object o, int i) {
        // Takes kind as its third argument, the reverse of the main constructor's order.
        kind = i;
        target = o;
    }

}
