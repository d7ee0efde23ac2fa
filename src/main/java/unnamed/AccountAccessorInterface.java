package unnamed;

import android.os.IInterface;

/**
 * Play services' account accessor binder interface ("com.google.android.gms.common.internal.IAccountAccessor"):
 * AccountAccessRequest compares accessors of this type; BinderSession is its client-side proxy.
 */
public interface AccountAccessorInterface extends IInterface {
}
