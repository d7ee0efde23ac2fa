/*
 * Holds one platform Account constant with a fixed name and account type, for shared use.
 */
package unnamed;

import android.accounts.Account;

public abstract class SharedAccountHolder {
    public static final Account SHARED_ACCOUNT = new Account("shared", "mobstore");
}
