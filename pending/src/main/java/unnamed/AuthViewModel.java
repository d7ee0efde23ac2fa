package unnamed;

import androidx.lifecycle.ViewModel;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;

public final class AuthViewModel extends ViewModel {
    public final LoginManager repository;
    public final ProductViewModel navigator;
    public final SharedPreferences prefs;
    public final MutableStateFlow state;
    public final StateFlow stateStore;
    public boolean showBoarding;
    public boolean autoAuth;

    public AuthViewModel(LoginManager repository, ProductViewModel channelViewModel, SharedPreferences prefs) {
        super();
        repository.getClass();
        channelViewModel.getClass();
        prefs.getClass();
        this.repository = repository;
        this.navigator = channelViewModel;
        this.prefs = prefs;
        // Must exist before saveCredentials below, which writes into it.
        state = StateFlowFactory.create(null);

        SharedPreferences preferences = AppSessionHelper.preferences();
        String login = preferences.getString("login", "");
        // Normalised to empty so later steps never see null.
        if (login == null) {
            login = "";
        }
        String password = preferences.getString("pass", "");
        if (password == null) {
            password = "";
        }
        String sidToken = preferences.getString("sid_token", "");
        if (sidToken == null) {
            sidToken = "";
        }
        // Onboarding shows only while its flag is unset or true and no session token is stored.
        showBoarding = AppSessionHelper.preferences().getBoolean("show_boarding", true) && sidToken.length() == 0;
        // The old value is read before true is stored. This instance sees the previous setting,
        // while later launches see true.
        boolean autoAuthEnabled = AppSessionHelper.preferences().getBoolean("auto_auth", true);
        SharedPreferences.Editor context = AppSessionHelper.preferences().edit();
        context.getClass();
        context.putBoolean("auto_auth", true);
        context.apply();
        autoAuth = autoAuthEnabled;
        // Passing false never changes this.autoAuth, since saveCredentials only turns it on.
        saveCredentials(login, password, sidToken, false);

        DataFlow dataFlow = CancellingFlow.a(FlowKt.flowOn(new FlowWrapper(7, new AppCoroutine(repository, null, 2)), repository.settings.c));
        FlowAdapter dataFlowWrapper = new FlowAdapter(state, 0);

        ProducerFlow producer = m61.b(
            m61.b(new CombinedFlow(dataFlow, dataFlowWrapper, new CoroutineTask(3, null, 1), 0),
            new AuthStateHandler(null, this, 0)),
            new AuthStateHandler(null, this, 1));
        AuthFlowHandler flowHandler = new AuthFlowHandler(producer, 0, this);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        RetryPolicy policy = new RetryPolicy(new Backoff(false), false, 6);
        stateStore = CompatUtils.startAsync(flowHandler, scope, DispatcherHolder.a, policy);
    }

    public final void saveCredentials(String login, String password, String sessionId, boolean autoAuth) {
        sessionId.getClass();
        // autoAuth can only go from false to true, never back.
        if (autoAuth && !this.autoAuth) {
            this.autoAuth = true;
        }
        CredentialsUpdate value = new CredentialsUpdate(login, password, sessionId, autoAuth, 16);
        MutableStateFlow flow = state;
        flow.getClass();
        flow.setValue(value);

    }
}
