// Runner standing in for the device: starts the backend stand-in, then the app under Robolectric from its manifest.
package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the host's part and no more: the stand-in server listens on 127.0.0.1 and is the app's
 * backend (preference {@code host}, property {@code api.local.base}); Robolectric builds the
 * manifest's Application, resolves the launcher activity and starts it; the runner prints what the
 * main screen shows. Run: {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStub server = BackendStub.start(Integer.getInteger("stub.port", 0));
        try {
            System.setProperty("api.local.base", server.baseUrl());
            Context app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("TorrovoTV", Context.MODE_PRIVATE).edit().putString("host", server.baseUrl()).commit();
            System.out.println("Application: " + app.getClass().getName() + ", backend stand-in at " + server.baseUrl());

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Launcher activity: " + launcher.getName());
            print(activity.getWindow().getDecorView(), "  ");
            if (activity instanceof FragmentActivity) {
                printFragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                tabs.append(menu.getItem(i).isChecked() ? " [" : " ").append(menu.getItem(i).getTitle()).append(menu.getItem(i).isChecked() ? "]" : "");
            }
            System.out.println(indent + "bottom navigation:" + tabs);
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            System.out.println(indent + "fragment " + fragment.getClass().getSimpleName()
                    + (fragment.getTag() != null ? " #" + fragment.getTag() : "")
                    + (fragment.isVisible() ? " (shown)" : ""));
            printFragments(fragment.getChildFragmentManager(), indent + "  ");
        }
    }
}
