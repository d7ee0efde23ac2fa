package unnamed;

import android.content.SharedPreferences;

public final class CredentialsViewModel extends BaseViewModel {
    public final DashboardRouter authRepository;
    public final CacheStore settings;
    public final ChannelStateFlow credentialsFlow;

    public CredentialsViewModel(DashboardRouter authRepository, CacheStore settings) {
        this.authRepository = authRepository;
        this.settings = settings;
        ButtonText.collectIn(Lazies.merge(authRepository.getUpdates(), settings.changes), ViewModelScopes.scopeOf(this));
        this.credentialsFlow = StateFlows.create(null);
    }

    public final void saveCredentials() {
        ShareInviteRedeem shareInviteRedeem = (ShareInviteRedeem) this.credentialsFlow.getValue();
        String login = shareInviteRedeem != null ? shareInviteRedeem.login : null;
        String password = shareInviteRedeem != null ? shareInviteRedeem.password : null;
        SharedPreferences.Editor editor = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();
        AppSessionHelper.clearSession(true);
        editor.putString("login", login);
        editor.putString("pass", password);
        editor.apply();
    }
}
