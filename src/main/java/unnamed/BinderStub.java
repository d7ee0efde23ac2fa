/*
 * Abstract Binder base for the notification side-channel interface, with a transaction code base
 * set to 0 in a static initializer.
 */
package unnamed;

import android.support.v4.app.INotificationSideChannel;

import android.os.Binder;

public abstract class BinderStub extends Binder implements INotificationSideChannel {
      public static final int TRANSACTION_CODE_BASE;

      static {
            TRANSACTION_CODE_BASE=0;
      }
}
