/*
 * A view model that, when built, starts collecting the repository's share status flow on the
 * settings' io dispatcher within its own scope. It holds the redeemed share credentials in a state
 * flow that starts empty. saveCredentials reads that flow and writes its login and password to
 * shared preferences after clearing the session.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem;

public final class CredentialsViewModel extends BaseViewModel {
    public final DashboardRouter authRepository;
    public final CacheStore settings;
    public final MutableStateFlow credentialsFlow;

    public CredentialsViewModel(DashboardRouter authRepository, CacheStore settings) {
        this.authRepository = authRepository;
        this.settings = settings;
        // Collection is bound to viewModelScope, so it ends when the view model is cleared.
        FlowKt.launchIn(FlowKt.flowOn(authRepository.observeShareStatus(), settings.io), ViewModelKt.getViewModelScope(this));
        this.credentialsFlow = StateFlowKt.MutableStateFlow(null);
    }

    public final void saveCredentials() {
        ShareInviteRedeem shareInviteRedeem = (ShareInviteRedeem) this.credentialsFlow.getValue();
        // With no redeemed value yet, login and password are null, and putString with null removes
        // those keys.
        String login = shareInviteRedeem != null ? shareInviteRedeem.login : null;
        String password = shareInviteRedeem != null ? shareInviteRedeem.password : null;
        SharedPreferences.Editor editor = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();
        AppSessionHelper.clearSession(true);
        editor.putString("login", login);
        editor.putString("pass", password);
        // apply writes asynchronously, so a read right after may still see the old values in
        // memory only once committed.
        editor.apply();
    }
}
