/*
 * Before the activity uses its resources, sets the process default locale and applies a
 * configuration copy with that locale and a font scale of 1. Any exception is only logged as a
 * Timber warning.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;
import androidx.appcompat.app.AppCompatActivity;
import timber.log.Timber;

public abstract class LocaleAwareActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        try {
            Locale locale = new Locale("");
            // Locale.setDefault changes the default for the whole process, not just this activity.
            Locale.setDefault(locale);
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.fontScale = 1;
            config.setLocale(locale);
            applyOverrideConfiguration(config);
        } catch (Exception ex) {
            Timber.Forest logger = Timber.Forest;
            ex.getMessage();
            logger.w(ex.getMessage(), new Object[0]);
        }
    }
}
