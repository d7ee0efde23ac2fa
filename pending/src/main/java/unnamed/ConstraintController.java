/*
 * Adapts a constraint tracker to one work constraint, chosen by the integer kind: 0 is charging, 1
 * is battery not low, 2 is a connected network, 3 is an unmetered network, and any other value is
 * storage not low. For that kind, isConstraintMet tells whether a WorkSpec requires the
 * constraint, and matchesValue tells whether the tracker's current value leaves it unmet.
 * getWindowSize returns a fixed number for each kind.
 */
package unnamed;

import android.os.Build;
import androidx.work.impl.model.WorkSpec;

public final class ConstraintController extends ItemFilter {
    public final int kind;

    public ConstraintController(final ConstraintTracker constraintTracker, final int kind) {
        super(constraintTracker);
        this.kind = kind;
    }

    @Override
    public final int getWindowSize() {
        // Kind 0 gives 6, kind 1 gives 5, kinds 2 and 3 give 7, and every other kind gives 9.
        switch (kind) {
            default: {
                return 9;
            }
            case 2: {
                return 7;
            }
            case 3: {
                return 7;
            }
            case 1: {
                return 5;
            }
            case 0: {
                return 6;
            }
        }
    }

    @Override
    public final boolean isConstraintMet(final WorkSpec workSpec) {
        switch (kind) {
            default: {
                return workSpec.constraints.requiresStorageNotLow;
            }
            case 2: {
                return workSpec.constraints.requiredNetworkType == NetworkType2.CONNECTED;
            }
            case 3: {
                return workSpec.constraints.requiredNetworkType == NetworkType2.UNMETERED;
            }
            case 1: {
                return workSpec.constraints.requiresBatteryNotLow;
            }
            case 0: {
                return workSpec.constraints.requiresCharging;
            }
        }
    }

    // True while the tracked value leaves the constraint unsatisfied
    @Override
    public final boolean matchesValue(Object o) {
        switch (kind) {
            case 2: {
                final NetworkState networkState = (NetworkState)o;
                // A connected network still fails if it is restricted, and from API 26 on it also
                // fails if it has not been validated; below API 26, validation is ignored.
                return networkState.isRestricted || !networkState.isConnected || (Build.VERSION.SDK_INT >= 26 && !networkState.isValidated);
            }
            case 3: {
                final NetworkState networkState2 = (NetworkState)o;
                // Any one of disconnected, metered or restricted is enough to leave the unmetered
                // constraint unmet.
                return !networkState2.isConnected || networkState2.isMetered || networkState2.isRestricted;
            }
            default: {
                // Kind 1 and kinds above 3 expect a Boolean, and false means unmet; for example, a
                // storage-not-low tracker reporting false yields true.
                return !((Boolean)o).booleanValue();
            }
            case 0: {
                return !((Boolean)o).booleanValue();
            }
        }
    }
}
