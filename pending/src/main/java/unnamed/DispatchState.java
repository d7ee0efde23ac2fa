package unnamed;

import android.os.Handler;

public final class DispatchState {
   public final Handler handler;
   public final Wrapper listener;
   /**
    * Pairs a handler with its listener; scheduled is the only field that changes after
    * construction.
    */
   public boolean scheduled;

   public DispatchState(Handler handler, Wrapper listener) {
      this.handler = handler;
      this.listener = listener;
   }
}
