/*
 * Hands an Android Context and a ConfigHolder straight to BaseBinder.
 */
package unnamed;

import android.content.Context;

public final class AppContextBinder extends BaseBinder {

    public AppContextBinder(Context context, ConfigHolder configHolder) {
        super(context, configHolder);
    }
}
