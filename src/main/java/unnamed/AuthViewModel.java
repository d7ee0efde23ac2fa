/*
 * View model that turns stored credentials and the repository's host flow into a login state. The
 * constructor reads saved credentials and seeds state with them. It then builds a pipeline that
 * reacts to host and credential changes and exposes the result as stateStore, started eagerly in
 * the view-model scope. saveCredentials is the only writer of state here, so each new value it
 * sets feeds the pipeline.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function3;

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
        prefs.getClass();
        this.repository = repository;
        this.navigator = channelViewModel;
        this.prefs = prefs;
        state = StateFlowKt.MutableStateFlow(null);

        // Credentials come from AppSessionHelper's preferences, not the injected prefs; missing or
        // null values become empty strings.
        SharedPreferences preferences = AppSessionHelper.preferences();
        String login = preferences.getString("login", "");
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
        // The old auto_auth value is read before the key is rewritten to true, so the field keeps
        // the previous setting for this session.
        boolean autoAuthEnabled = AppSessionHelper.preferences().getBoolean("auto_auth", true);
        SharedPreferences.Editor context = AppSessionHelper.preferences().edit();
        context.getClass();
        context.putBoolean("auto_auth", true);
        context.apply();
        autoAuth = autoAuthEnabled;
        saveCredentials(login, password, sidToken, false);

        // The host flow runs on the repository's io dispatcher. The combine lambda drops both
        // values and emits the same LoginAction each time, so it only signals a change, and each
        // transformLatest stage cancels its running work when a new signal arrives.
        Flow dataFlow = FlowKt.cancellable(FlowKt.flowOn(repository.hostFlow(), repository.getSettings().io));
        // Null filtering skips only the initial null, and saveCredentials above has already set a
        // value.
        Flow dataFlowWrapper = FlowKt.filterNotNull(state);

        // Once a host answered, every credentials update asks AuthStateHandler to sign in; it checks
        // whether the credentials are usable.
        Flow producer = FlowKt.transformLatest(
            FlowKt.transformLatest(FlowKt.combine(dataFlow, dataFlowWrapper, (host, credentials, continuation) -> LoginAction.INSTANCE),
            (Function3) new AuthStateHandler(null, this, 0)),
            (Function3) new AuthStateHandler(null, this, 1));
        AuthFlowHandler flowHandler = new AuthFlowHandler(producer, 0, this);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        Emission policy = new Emission(new Backoff(false), false);
        // Collection starts at once and lasts until the view-model scope is cancelled; until the
        // first emission, stateStore holds the Emission built from Backoff(false).
        stateStore = FlowKt.stateIn(flowHandler, scope, SharingStarted.Companion.getEagerly(), policy);
    }

    public final void saveCredentials(String login, String password, String sessionId, boolean autoAuth) {
        sessionId.getClass();
        // This call can switch auto-auth on but never off; e.g. a later call with false leaves
        // true in place.
        if (autoAuth && !this.autoAuth) {
            this.autoAuth = true;
        }
        AuthValue value = new AuthValue(login, password, sessionId, autoAuth);
        MutableStateFlow flow = state;
        flow.getClass();
        flow.setValue(value);

    }
}
