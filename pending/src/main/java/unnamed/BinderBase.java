/*
 * Abstract Binder that is also IInterface and ph5; defaultFlags is zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements ph5, IInterface {
    public static final int defaultFlags = 0;

}
