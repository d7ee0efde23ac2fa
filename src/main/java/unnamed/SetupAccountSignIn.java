package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import tv.evrodor.kartinatv.R;

/**
 * The account-setup screens' outcomes where the first commit hands them to the pending share-invite
 * dialog: a created account is signed in as a redeemed invite is (its credentials stored, the
 * sign-in screen opened, which signs in with them), and an error event shows the server's message.
 */
public final class SetupAccountSignIn {
    private SetupAccountSignIn() {
    }

    /** Stores the new account's login and password and opens the sign-in screen in place of the setup screens. */
    public static void signIn(Fragment fragment, InviteResult result) {
        SharedPreferences.Editor editor = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();
        AppSessionHelper.clearSession(true);
        editor.putString("login", result.login);
        editor.putString("pass", result.password);
        editor.apply();
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_external_auth", true);
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.setupAccountCodeFragment, true).build();
        NavHostFragment.findNavController(fragment).navigate(2131362257, bundle, options);
    }

    /** Shows an error event (REQUEST_CODE_SETUP_ACCOUNT_EMAIL_ERROR / _PHONE_ERROR) with the server's message. */
    public static void showError(Activity activity, String event, String message) {
        timber.log.Timber.d(event + ": " + message);
        new AlertDialog.Builder(new ContextThemeWrapper(activity, 2132082691))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissListener(2))
                .show();
    }
}
