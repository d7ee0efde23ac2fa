/*
 * Account settings screen built on BindingFragment. onCreateView binds a swipe-refresh layout with
 * name, role, e-mail, phone and action rows. onViewCreated wires the back and logout rows,
 * pull-to-refresh, and observers on PlayerViewModel's live state, playback info flow and lock,
 * then asks the view model to load settings. The role and name rows show only for an account at
 * security level DEVELOPER, and the name row shows the API base URL's host. Screen-bound work runs
 * in the view lifecycle scope, logout in the host activity's scope, and updateSettings in the view
 * model's scope on the IO dispatcher.
 */
package tv.evrodor.kartinatv.menu.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;

import tv.evrodor.kartinatv.account.dto.Account;
import tv.evrodor.kartinatv.account.dto.SecurityLevel;
import unnamed.ActionClickListener3;
import unnamed.ActionHandler2;
import unnamed.ApiUrls;
import unnamed.BindingFragment;
import unnamed.ButtonText;
import kotlin.jvm.internal.Reflection;
import unnamed.CoroutineTask3;
import unnamed.ErrorMapper;
import unnamed.ErrorReporter;
import unnamed.FlowWrapper;
import androidx.lifecycle.LifecycleOwner;
import unnamed.IncludedHeaderBinding;
import unnamed.InviteFlowCoroutine;
import unnamed.LiveDataObserver;
import unnamed.LogoutTask;
import unnamed.MultiCaseCallback;
import unnamed.ValueObserver;
import unnamed.PlaybackController2;
import unnamed.PlayerViewModel;
import unnamed.AccountRepository;
import unnamed.RefreshListener;
import unnamed.RetryingFlow;
import androidx.lifecycle.ViewModelKt;
import unnamed.SettingsBinding;
import unnamed.ViewModelFactoryLambda;
import unnamed.UiUtils;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.lifecycle.LifecycleCoroutineScope;

public final class SettingsFragment extends BindingFragment {
    /**
     * Lazy PlayerViewModel from three ViewModelFactoryLambda producers (0 store, 1 extras, 2
     * factory), passed in ViewModelLazy's store, factory, extras order and built on the first
     * getViewModel.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Non-null only between a successful onCreateView and onDestroyView; each use null-checks it
     * with getClass().
     */
    public SettingsBinding binding;

    public SettingsFragment() {
        super();
        KClass key = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
        ViewModelFactoryLambda storeProducer = new ViewModelFactoryLambda(this, 0);
        ViewModelFactoryLambda extrasProducer = new ViewModelFactoryLambda(this, 1);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this, 2);
        this.viewModelDelegate = new ViewModelLazy(key, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // The host activity's inflater is used; the inflater argument is only null-checked.
        LayoutInflater layoutInflater = this.requireHostActivity().getLayoutInflater();
        View view = layoutInflater.inflate(2131558476, container, false);
        // id tracks the last child looked up, so a failed lookup is the one named in the error
        // below.
        int id = R.id.includeHeader;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            IncludedHeaderBinding headerBinding = IncludedHeaderBinding.bind(headerView);
            id = R.id.settings_content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.settings_name;
                AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (nameView != null) {
                    id = R.id.settings_role;
                    AppCompatTextView roleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (roleView != null) {
                        // The root view is the SwipeRefreshLayout; it fills both the root and the
                        // swipeRefresh fields of the binding.
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                        id = R.id.settings_email;
                        AppCompatTextView emailView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (emailView != null) {
                            id = R.id.settings_phone;
                            AppCompatTextView phoneView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (phoneView != null) {
                                id = R.id.settings_change_password;
                                AppCompatTextView changePasswordView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (changePasswordView != null) {
                                    id = R.id.settings_login;
                                    AppCompatTextView loginView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (loginView != null) {
                                        id = R.id.settings_logout;
                                        AppCompatTextView logoutView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (logoutView != null) {
                                            id = R.id.settings_delete;
                                            AppCompatTextView deleteView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (deleteView != null) {
                                                SettingsBinding settingsBinding = new SettingsBinding(0);
                                                settingsBinding.root = swipeRefresh;
                                                settingsBinding.header = headerBinding;
                                                settingsBinding.content = content;
                                                settingsBinding.nameView = nameView;
                                                settingsBinding.roleView = roleView;
                                                settingsBinding.swipeRefresh = swipeRefresh;
                                                settingsBinding.emailView = emailView;
                                                settingsBinding.phoneView = phoneView;
                                                settingsBinding.passwordView = changePasswordView;
                                                settingsBinding.loginView = loginView;
                                                settingsBinding.logoutView = logoutView;
                                                settingsBinding.deleteView = deleteView;
                                                this.binding = settingsBinding;
                                                // The header title is set from a string resource and
                                                // made visible (0 is View.VISIBLE) before the root
                                                // is returned.
                                                int titleId = 2132017728;
                                                String title = this.getString(titleId);
                                                ((AppCompatTextView) headerBinding.title).setText(title);

                                                SettingsBinding b = this.binding;
                                                b.getClass();
                                                IncludedHeaderBinding hb = (IncludedHeaderBinding) b.header;
                                                AppCompatTextView tv = (AppCompatTextView) hb.title;
                                                tv.setVisibility(0);

                                                SettingsBinding b2 = this.binding;
                                                b2.getClass();
                                                SwipeRefreshLayout r = (SwipeRefreshLayout) b2.root;
                                                r.getClass();
                                                return r;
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

        // Any missing child ends here: the message names that id's resource, and if report returns
        // the fragment gets no view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        ErrorReporter.report(message);
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears view references when the view is destroyed, since the fragment itself may live
        // on.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        // Each time the screen resumes inside MainActivity, the activity's controller gets
        // clickPlayButton; any other host skips it. getUiController is cast to
        // PlaybackController2.
        super.onResume();
        FragmentActivity host = this.requireHostActivity();
        MainActivity activity = null;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        }
        if (activity == null) {
            return;
        }
        ((PlaybackController2) activity.getUiController()).clickPlayButton();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // super.onViewCreated runs before the binding is used.
        super.onViewCreated(view, savedInstanceState);

        SettingsBinding binding = this.binding;
        binding.getClass();
        LinearLayout content = (LinearLayout) binding.content;
        UiUtils.applyTopInset(content);

        binding = this.binding;
        binding.getClass();
        AppCompatImageView backButton = (AppCompatImageView) ((IncludedHeaderBinding) binding.header).backButton;
        // Back clicks go to ActionClickListener3 kind 12.
        backButton.setOnClickListener(new ActionClickListener3(12, this));
        // The logout row signs out and opens the sign-in screen.
        ((AppCompatTextView) binding.logoutView).setOnClickListener(v -> this.logout());

        binding = this.binding;
        binding.getClass();
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) binding.swipeRefresh;
        swipeRefresh.getClass();
        // Shared swipe-refresh styling is applied first, then this screen sets its own refresh
        // listener and colours.
        UiUtils.configureSwipeRefresh(swipeRefresh);

        swipeRefresh.setOnRefreshListener(new RefreshListener(swipeRefresh, 10, this));

        int spinnerColor = 2131099777;
        swipeRefresh.setProgressBackgroundColorSchemeResource(spinnerColor);

        int c1 = 2131100630;
        int c2 = 2131099710;
        int c3 = 2131100630;
        // setColorSchemeResources cycles through these in order while the spinner turns; c1 and c3
        // are the same resource, so that colour shows twice per cycle.
        swipeRefresh.setColorSchemeResources(c1, c2, c3);

        LiveData live = this.getViewModel().holder.liveState;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ActionHandler2 handler = new ActionHandler2(24, this);
        // Observed with the view lifecycle owner, so LiveData removes the observer when the view
        // is destroyed.
        live.observe(owner, new ValueObserver(handler, 5));

        MutableStateFlow playbackInfo = this.getViewModel().getPlaybackInfo();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        lifecycleOwner.getLifecycle();
        // The scope belongs to the view's lifecycle, so the CoroutineTask3 launched below with the
        // playbackInfo flow is cancelled at onDestroyView.
        LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle());

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CoroutineTask3(lifecycleOwner, playbackInfo, null, this, 19));

        LiveData lockLive = this.getViewModel().getLock();
        LifecycleOwner lockOwner = this.getViewLifecycleOwner();
        MultiCaseCallback actionCallback = new MultiCaseCallback(8, view);
        // MultiCaseCallback kind 8 is given the root view, not the fragment, and is run through
        // LiveDataObserver for lock values while the view lives.
        lockLive.observe(lockOwner, new LiveDataObserver(actionCallback, 0));

        // loadSettings is only requested here. The role check below reads getUserState's current
        // value at once, so it uses whatever account is held now and is not redone if the state
        // changes later in this view's life.
        this.getViewModel().loadSettings();

        Account statePacket = (Account) this.getViewModel().getUserState().getValue();

        String roleValue = null;
        if (statePacket != null) {
            // Assumes getSecurity() is non-null for a present account.
            SecurityLevel level = statePacket.getSecurity().getLevel();
            if (level == SecurityLevel.DEVELOPER) roleValue = "Developer";
        }
        // Example: an account at DEVELOPER gives roleValue "Developer" and visibility 0 (VISIBLE);
        // any other level, or no account, gives null and 8 (GONE).
        boolean hasRole = Intrinsics.areEqual(roleValue, "Developer");
        int visibility = hasRole ? 0 : 8;
        binding = this.binding;
        binding.getClass();
        AppCompatTextView roleView = (AppCompatTextView) binding.roleView;
        roleView.setVisibility(visibility);

        binding = this.binding;
        binding.getClass();
        AppCompatTextView nameView = (AppCompatTextView) binding.nameView;
        // The name row shares the role row's visibility.
        nameView.setVisibility(visibility);

        binding = this.binding;
        binding.getClass();
        AppCompatTextView nameTextView = (AppCompatTextView) binding.nameView;
        String baseUrl = ApiUrls.baseUrl;
        Uri uri = Uri.parse(baseUrl);
        uri.getClass();
        // Shows the host of ApiUrls.baseUrl. If the URL has no host, String.valueOf yields the
        // text "null".
        nameTextView.setText(String.valueOf(uri.getHost()));
    }

    /**
     * Signs out (PlayerViewModel.logout) and opens the sign-in screen (LogoutTask), in the activity's
     * scope so that it goes on after this screen is left.
     */
    public final void logout() {
        // The cast requires the host to be MainActivity, otherwise ClassCastException is thrown;
        // onResume, by contrast, checks the type first.
        MainActivity activity = (MainActivity) this.requireHostActivity();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LogoutTask((PlaybackController2) activity.getUiController(), this.getViewModel()));
    }

    public final PlayerViewModel getViewModel() {
        // Creates PlayerViewModel on the first call through viewModelDelegate.
        return (PlayerViewModel) this.viewModelDelegate.getValue();
    }

    public final void updateSettings(String newName, String newPassword) {
        PlayerViewModel vm = this.getViewModel();
        // A null newPassword throws NullPointerException here; newName is not checked.
        newPassword.getClass();
        Account account = (Account) vm.getUserState().getValue();
        // With no account in the view model's state nothing is sent.
        if (account == null) return;
        AccountRepository dataSource = vm.getDataSource();
        dataSource.getClass();
        // The account, new name and new password go to InviteFlowCoroutine together with the view
        // model's AccountRepository; FlowWrapper kind 7 and RetryingFlow wrap it, with an
        // ErrorMapper tagged "updateSettings".
        InviteFlowCoroutine coroutine = new InviteFlowCoroutine(null, dataSource, account, newName, newPassword);
        FlowWrapper wrapped = new FlowWrapper(7, coroutine);
        String tag = "updateSettings";
        ErrorMapper mapper = new ErrorMapper(tag, 1, null);
        RetryingFlow retrying = new RetryingFlow(wrapped, mapper, 1);
        // The answer went on to DispatchResultLambda kind 1 (its DispatchStep is missing, pending/), whose
        // work is not shown, so the result is not dispatched further.

        FlowKt.launchIn(FlowKt.flowOn(retrying, vm.getDispatchers().io), ViewModelKt.getViewModelScope(vm));
    }
}
