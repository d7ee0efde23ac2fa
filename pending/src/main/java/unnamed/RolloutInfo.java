/*
 * Holds a named feature's version and rollout flag as a Parcelable value. Equality, hashing, text
 * output and the parcel's long field all use the resolved version from getVersion rather than the
 * raw long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Name, version and rollout state of a feature.
 */
public final class RolloutInfo extends BaseParcelable {
    public static final Parcelable.Creator<RolloutInfo> CREATOR = new ParcelCreator2(5);
    public final String name;
    public final int versionCode;
    public final long versionLong;
    public final boolean fullyRolledOut;

    public RolloutInfo(
            int versionCode, long versionLong, String name, boolean fullyRolledOut) {
        this.name = name;
        this.versionCode = versionCode;
        this.versionLong = versionLong;
        this.fullyRolledOut = fullyRolledOut;
    }

    public RolloutInfo(String name) {
        // Sets versionCode -1 and versionLong 1, so getVersion gives 1 and the flag is false.
        this(-1, 1L, name, false);
    }

    /** The long version, or the int version when the long one is -1. */
    public final long getVersion() {
        return versionLong == -1 ? versionCode : versionLong;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RolloutInfo) {
            RolloutInfo other = (RolloutInfo) obj;
            if (Clock2.h(name, other.name)
                    && getVersion() == other.getVersion()
                    && fullyRolledOut == other.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares. For example, (code 5, long -1) and (code
        // 0, long 5) both resolve to 5, so they are equal and hash alike.
        return Arrays.hashCode(new Object[] {name, getVersion(), fullyRolledOut});
    }

    @Override
    public String toString() {
        Repository dataHelper = new Repository(this);
        dataHelper.e(name, "name");
        dataHelper.e(getVersion(), "version");
        dataHelper.e(fullyRolledOut, "is_fully_rolled_out");
        return dataHelper.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields 1 to 4 between the header opened by L and closed by N. Each numeric field
        // is preceded by a J call with its byte width, 4 for an int and 8 for a long.
        int begin = ParcelWriter.L(dest, 20293);
        ParcelWriter.G(dest, 1, name);
        ParcelWriter.J(dest, 2, 4);
        dest.writeInt(versionCode);
        ParcelWriter.J(dest, 3, 8);
        dest.writeLong(getVersion());
        ParcelWriter.J(dest, 4, 4);
        dest.writeInt(fullyRolledOut ? 1 : 0);
        ParcelWriter.N(dest, begin);
    }
}
