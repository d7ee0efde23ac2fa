/*
 * Deletes a named SharedPreferences file after getClass() rejects a null context or name.
 */
package unnamed;

import android.content.Context;

public abstract class SharedPrefsUtils {
    public static final boolean deleteSharedPrefs(Context context, String prefName) {
        context.getClass();
        prefName.getClass();
        return context.deleteSharedPreferences(prefName);
    }
}
