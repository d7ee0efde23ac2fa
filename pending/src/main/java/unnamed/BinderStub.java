package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements ServiceCallbacks {
      public static final int TRANSACTION_CODE_BASE;

      static {
            TRANSACTION_CODE_BASE=0;
      }
}
