/*
 * Decides, for work whose constraints require a metered network, whether the reported network
 * state counts as a match. matchesValue returns true when the network is disconnected or blocked,
 * and from API 26 also when it is not metered. Below API 26 metering cannot be read, so only
 * connection and blocking count.
 */
package unnamed;

import android.os.Build;
import androidx.work.impl.model.WorkSpec;
import androidx.work.Logger;

public final class NetworkMeteredController extends ItemFilter {
  public static final String TAG;

  @Override
  public final boolean matchesConstraint(WorkSpec workSpec) {
    workSpec.getClass();
    return workSpec.constraints.requiredNetworkType == NetworkType2.METERED;
  }

  @Override
  public final int getWindowSize() {
    return 7;
  }

  @Override
  public final boolean matchesValue(Object obj) {
    NetworkState networkState = (NetworkState) obj;
    networkState.getClass();
    boolean blocked = networkState.blocked;
    boolean connected = networkState.connected;
    int sdkInt = Build.VERSION.SDK_INT;
    // Example: a network that is connected, metered and not blocked gives false on API 26 and up.
    if (sdkInt >= 26) {
      return !connected || !networkState.metered || blocked;
    }
    Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
    return !connected || blocked;
  }

  static {
    String tagWithPrefix = Logger.tagWithPrefix("NetworkMeteredCtrlr");
    tagWithPrefix.getClass();
    TAG = tagWithPrefix;
  }

  public NetworkMeteredController(ConstraintTracker constraintTracker) {
    super(constraintTracker);
  }
}
