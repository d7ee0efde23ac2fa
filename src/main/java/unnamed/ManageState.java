/*
 * Reads and writes the screen's navigation arguments under the keys password and type. fromBundle
 * throws IllegalArgumentException when password is missing, while a missing type reads as 0
 * through Bundle.getInt. toBundle always writes both keys, so a round trip keeps both values.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The arguments of the channel management screen, as the parental check passes them (action
 * 2131362523): the accepted parental code ("password", sent as protect) and the kind of check
 * ("type").
 */
public final class ManageState implements NavArgs {
    public final long password;
    public final int type;

    public ManageState(long password, int type) {
        this.password = password;
        this.type = type;
    }

    public static ManageState fromBundle(Bundle bundle) {
        bundle.setClassLoader(ManageState.class.getClassLoader());
        if (!bundle.containsKey("password")) {
            throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
        }
        return new ManageState(bundle.getLong("password"), bundle.getInt("type"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("password", password);
        bundle.putInt("type", type);
        return bundle;
    }
}
